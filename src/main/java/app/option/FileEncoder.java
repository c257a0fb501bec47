package app.option;

import java.io.File;

/**
 * Encodes data of type {@code T} into a file.
 *
 * @param <T> The type of data that will be encoded.
 */
public interface FileEncoder<T> {
    /**
     * Encodes the given data into the given file.
     *
     * @param data The data to write.
     * @param file The File to write the data to.
     * @param options The set of options to apply to the encoding.
     */
    boolean encode(T data, File file, Options options);
}
