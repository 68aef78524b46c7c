/*
 * Replacement of the app's server: the endpoints of the orders (folder order/) (see ChuServer).
 */
package chuserver;

class OrderApi {

    static void register(final ChuServer server) {
    }
}
