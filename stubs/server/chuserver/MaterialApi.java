/*
 * Replacement of the app's server: the endpoints of the materials market (folder marker/) (see ChuServer).
 */
package chuserver;

class MaterialApi {

    static void register(final ChuServer server) {
    }
}
