/*
 * Fills the server lookup table through the database's ServerSelectDao: nested loops over three
 * constant arrays visit every region, provider and environment, and for each combination one row
 * per server key is inserted, with the URLs built from the environment and the region.
 */
package app.callbacks;

import com.daltevan.smartshop.base.Regions;
import com.daltevan.smartshop.base.ServerKeys;
import com.daltevan.smartshop.base.SmartShopDatabase;
import com.daltevan.smartshop.base.components.BaseSettingsComponent;
import com.daltevan.smartshop.base.dao.ServerSelectDao;
import com.daltevan.smartshop.base.vao.ServerData;

/**
 * Seeds SERVER_DATA when the database is opened (kind 2): one row for every key, region, provider
 * and environment the server lookups ask for. The values are placeholders; a row can be pointed
 * elsewhere through ServerSelectDao.insertServers.
 */
public final class ServerDataSeedTask implements Runnable {
    /**
     * The order of these arrays only sets the insert order; each element yields rows for every
     * combination with the other two arrays.
     */
    private static final String[] REGIONS = {Regions.REGION_SLOVENIA, Regions.REGION_SERBIA, Regions.REGION_CROATIA};
    private static final String[] PROVIDERS = {"default", "mpc-rs"};
    private static final String[] ENVIRONMENTS = {BaseSettingsComponent.ENVIRONMENT_PROD, BaseSettingsComponent.ENVIRONMENT_TEST};

    public final int kind;
    public final SmartShopDatabase database;

    public ServerDataSeedTask(int kind, SmartShopDatabase database) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public void run() {
        ServerSelectDao dao = database.getServerSelectDao();
        // With 3 regions, 2 providers and 2 environments the loop body runs 12 times, and its six
        // inserts give 72 insert calls per run.
        for (String region : REGIONS) {
            for (String provider : PROVIDERS) {
                for (String environment : ENVIRONMENTS) {
                    // Environment and lower-cased region are joined with dots, so each URL differs
                    // by environment and region but not by provider.
                    String host = environment + "." + region.toLowerCase() + ".shop.example";
                    insert(dao, ServerKeys.KEY_URL_DEFAULT, region, provider, environment, "https://services." + host + "/");
                    insert(dao, ServerKeys.KEY_URL_SHOPPING, region, provider, environment, "https://shopping." + host + "/");
                    insert(dao, ServerKeys.KEY_TOKEN_DEFAULT, region, provider, environment, "placeholder-token-default");
                    insert(dao, ServerKeys.KEY_TOKEN_PROMO, region, provider, environment, "placeholder-token-promo");
                    insert(dao, ServerKeys.KEY_HEADER_SAPOE, region, provider, environment, "sapoe");
                    insert(dao, ServerKeys.KEY_AUTH_DEFAULT, region, provider, environment, "placeholder-auth-default");
                }
            }
        }
    }

    /**
     * Wraps one value in a ServerData row for the DAO; rows are written one call at a time, and no
     * transaction is opened here around the loops.
     */
    private static void insert(ServerSelectDao dao, String key, String region, String provider, String environment, String value) {
        dao.insertServers(new ServerData(key, region, provider, environment, value));
    }
}
