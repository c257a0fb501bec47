/*
 * Immutable value object that bundles an event with its transport context, transport name, byte
 * transformer and encoding, and exposes each through the TransportRequest getters. Equality and
 * hashing cover all five fields, so two requests with the same parts match.
 */
package app.transport;

import app.events.Event;
import app.events.EventEncoding;
import app.events.EventTransformer;

public final class EventSendRequest extends TransportRequest {
    public final EventEncoding encoding;
    public final Event<?> event;
    public final String transportName;
    public final EventTransformer<?, byte[]> transformer;
    public final TransportContext transportContext;

    public EventSendRequest(TransportContext transportContext, String str, Event event, EventTransformer eventTransformer, EventEncoding eventEncoding) {
        this.transportContext = transportContext;
        this.transportName = str;
        this.event = event;
        this.transformer = eventTransformer;
        this.encoding = eventEncoding;
    }

    @Override // app.transport.TransportRequest
    public final EventEncoding getEncoding() {
        return this.encoding;
    }

    @Override // app.transport.TransportRequest
    public final Event<?> getEvent() {
        return this.event;
    }

    @Override // app.transport.TransportRequest
    public final EventTransformer<?, byte[]> getTransformer() {
        return this.transformer;
    }

    @Override // app.transport.TransportRequest
    public final TransportContext getTransportContext() {
        return this.transportContext;
    }

    @Override // app.transport.TransportRequest
    public final String getTransportName() {
        return this.transportName;
    }

    /**
     * Compares through the getters of any TransportRequest, so it can equal another implementation
     * that holds the same values.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TransportRequest) {
            TransportRequest transportRequest = (TransportRequest) obj;
            // Calls equals on each of this object's fields, so those fields are expected to be
            // non-null.
            if (!this.transportContext.equals(transportRequest.getTransportContext()) || !this.transportName.equals(transportRequest.getTransportName()) || !this.event.equals(transportRequest.getEvent()) || !this.transformer.equals(transportRequest.getTransformer()) || !this.encoding.equals(transportRequest.getEncoding())) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Folds the five field hashes in the same order equals checks them: h starts as hash ^
        // 1000003 and each step does h * 1000003 ^ next. For example, a context hash of 1 gives 1
        // ^ 1000003 = 1000002 at the start. Multiplication wraps on int overflow.
        return ((((((((this.transportContext.hashCode() ^ 1000003) * 1000003) ^ this.transportName.hashCode()) * 1000003) ^ this.event.hashCode()) * 1000003) ^ this.transformer.hashCode()) * 1000003) ^ this.encoding.hashCode();
    }

    /**
     * Lists every field in declaration order inside SendRequest{...}, for logging.
     */
    public final String toString() {
        StringBuilder builder = android.support.v4.media.a_2.m("SendRequest{transportContext=");
        builder.append(this.transportContext);
        builder.append(", transportName=");
        builder.append(this.transportName);
        builder.append(", event=");
        builder.append(this.event);
        builder.append(", transformer=");
        builder.append(this.transformer);
        builder.append(", encoding=");
        builder.append(this.encoding);
        builder.append("}");
        return builder.toString();
    }
}
