/*
 * Generic envelope for server responses: a status, a message and a payload whose type is T.
 */
package com.dalmenia.baseutilslibrary.network.entity;

/**
 * The server's answer: {"statusCode","msg","data"}. "200" means success (see MyHttpObserver).
 */
public class BaseEntity<T> {

    /**
     * Held as a string, so success is a text match on "200", not a number.
     */
    private String statusCode;
    private String msg;
    /**
     * Stays null until set.
     */
    private T data;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
