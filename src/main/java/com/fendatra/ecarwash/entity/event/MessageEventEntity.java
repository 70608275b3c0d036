package com.fendatra.ecarwash.entity.event;

/**
 * EventBus event carrying one message string, e.g. "re_login" (MainActivity).
 */
public class MessageEventEntity {

    private String message;

    public MessageEventEntity(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
