/*
 * Shared request codes; MarketUtil tags store launches with MARKET_REQUEST_CODE.
 */
package com.obvolia.milumilan.util;

/**
 * 跳转应用
 */
public class RequestCodes {
        public static int ACTIVITY_REQUEST_CODE =  700632;
        public static int MARKET_REQUEST_CODE=  700652;
}
