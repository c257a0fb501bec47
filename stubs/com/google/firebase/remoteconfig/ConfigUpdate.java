package com.google.firebase.remoteconfig;

import java.util.Set;

/**
 * Stand-in for Firebase Remote Config's ConfigUpdate, the keys a real-time update changed. With no
 * remote values here, no update ever arrives.
 */
public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();
}
