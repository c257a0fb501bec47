package app.option;

import n3.v_2;

/**
 * Resource处理工具的抽象
 */
public interface Transformation<T> extends Key {
    /**
     * Returns a transformed version of the given resource.
     *
     * @param context      The context object passed to the transformation.
     * @param resource     The resource whose data should be transformed.
     * @param outputWidth  The requested width of the transformed resource.
     * @param outputHeight The requested height of the transformed resource.
     */
    v_2 transform(com.bumptech.glide.h_2 context, v_2 resource,
                  int outputWidth, int outputHeight);
}
