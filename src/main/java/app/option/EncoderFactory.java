/*
 * A FileEncoder of v_2 values that also builds a ResourceEncoder from Options.
 */
package app.option;

import n3.v_2;

public interface EncoderFactory<T> extends FileEncoder<v_2<T>> {
    ResourceEncoder createEncoder(Options options);
}
