// Arrival reminders of the API stand-in, shared by the screen that sets one (goods details) and the
// reminder lists (listing, deleting): per user, the skuids asked for.
package com.zk.stub.server;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Reminders {

    public static Set<String> of(State.User u) {
        return u.bag("reminders", ConcurrentHashMap::newKeySet);
    }
}
