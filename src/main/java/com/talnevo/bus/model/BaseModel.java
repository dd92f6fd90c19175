/*
 * Generic envelope that Gson fills for every call. T is the type of responseData.
 */
package com.talnevo.bus.model;

/**
 * The server's reply: responseCode "00" is success, otherwise responseMessage says why.
 */
public class BaseModel<T> {
    public String responseCode;
    public String responseMessage;
    public T responseData;
}
