package app.cache;

import app.option.e_2;
import n3.m_2;
import n3.v_2;

public final class ResourceLruCache extends h4.i_2 implements FilterListAdapter {
    public FilterListAdapter.RemovalListener listener;

    public ResourceLruCache(long size) {
        super(size);
    }

    // Size of a cached resource; missing entries count as 1.
    @Override
    public final int b(Object item) {
        v_2 value = (v_2) item;
        // A null value is still counted, so every entry adds at least 1 to the total.
        return value == null ? 1 : value.c();
    }

    // Called when an entry is evicted; hands the resource to the listener.
    @Override
    public final void c(Object key, Object value) {
        e_2 key0 = (e_2) key;
        v_2 item = (v_2) value;
        FilterListAdapter.RemovalListener listener = this.listener;
        // Evictions without a listener, or with a null value, are dropped. Set the listener before
        // the cache fills.
        if (listener != null && item != null) {
            ((m_2) listener).e.a(item, true);
        }
    }
}
