package fendatra.com.networklibrary.entity;

/**
 *  交易明细
 */
public class TradingDetailListBean {
}
