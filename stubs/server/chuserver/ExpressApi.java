/*
 * Replacement of the app's server: the endpoints of the deliveries (folder other/) (see ChuServer).
 */
package chuserver;

class ExpressApi {

    static void register(final ChuServer server) {
    }
}
