/*
 * Replacement of the app's server: the endpoints of the dishes (folder greens/) (see ChuServer).
 */
package chuserver;

class ItemApi {

    static void register(final ChuServer server) {
    }
}
