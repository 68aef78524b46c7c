/*
 * Replacement of the app's server: the endpoints of the income, withdrawals and bank card (folder income/) (see ChuServer).
 */
package chuserver;

class IncomeApi {

    static void register(final ChuServer server) {
    }
}
