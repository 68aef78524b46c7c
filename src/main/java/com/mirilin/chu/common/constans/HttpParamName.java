/*
 * Key names for HTTP parameters, covering the status code, money, paging, order items, pickup
 * details and delivery address fields. All of them are plain strings that must match the server's
 * spelling exactly.
 */
package com.mirilin.chu.common.constans;

/**
 * @ 请求参数名称常量
 */
public class HttpParamName {
    public static final String CODE = "code";                         //状态码
    public static final String MONEY = "money";
    public static final String STATUS = "status";
    public static final String INFO = "info";
    public static final String TOKEN = "token";
    /**
     * perPage is camel case while most other keys are snake case, so copy the exact spelling when
     * adding keys.
     */
    public static final String PERPAGE = "perPage";
    public static final String PAGE = "page";
    public static final String ID = "id";
    public static final String PAYS = "pays";
    public static final String IS_OPEN = "is_open";
    public static final String DAYS = "days";
    public static final String NAME = "name";
    public static final String REAL_NAME = "real_name";
    public static final String REAL_FNAME = "real_fname";
    public static final String CARD_NO = "card_no";
    public static final String TELE = "tele";
    public static final String GET_TIME = "get_time";
    public static final String ITEMS_ID = "items_id";
    public static final String ITEMS_NUM = "items_num";
    public static final String NEED_REPLY = "need_reply";
    public static final String REPLIED = "replied";
    public static final String ONLINE = "online";
    public static final String PLATFORM = "platform";
    /**
     * orderid has no underscore, unlike items_id and card_no.
     */
    public static final String ORDERID = "orderid";
    public static final String EXPRESS_TYPE = "express_type";
    /**
     * The addr_ keys group the fields of a delivery address: area, name, province, city, street
     * address and phone.
     */
    public static final String ADDR_AREA = "addr_area";
    public static final String ADDR_NAME = "addr_name";
    public static final String ADDR_PROVINCE = "addr_province";
    public static final String ADDR_CITY = "addr_city";
    public static final String ADDR_ADDRESS = "addr_address";
    public static final String ADDR_TELE = "addr_tele";
}
