package com.calriRio.mvp.base;

/**
 * EventBus event posted when the server answers that the session is not logged in ("84512").
 */
public class NoLoginBean {
}
