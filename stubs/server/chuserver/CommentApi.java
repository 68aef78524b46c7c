/*
 * Replacement of the app's server: the endpoints of the customers' comments (folder community/) (see ChuServer).
 */
package chuserver;

class CommentApi {

    static void register(final ChuServer server) {
    }
}
