// Stand-in for Matisse's IncapableCause (com.zhihu.matisse.internal.entity), written from this app's calls: why an
// item may not be picked.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
    private final String message;

    public IncapableCause(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
