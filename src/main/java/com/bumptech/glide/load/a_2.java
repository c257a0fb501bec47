/*
 * Asks a list of ImageHeaderParser objects, in order, about the same image data and returns the
 * first answer that is not the "unknown" value. For streams, each parser reads from a marked
 * position, and the stream is reset afterwards. This way every parser, and the caller, starts at
 * the same byte. An empty parser list or null input returns the unknown value at once.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pool.BufferPool;

import stream.PooledBufferedInputStream;

public final class a_2
{

    /**
     * Returns the first parser result other than -1, or -1 when the stream is null or no parser
     * answers.
     */
    public static int a(BufferPool arrayPool, InputStream inputStream, List<ImageHeaderParser> parsers) throws IOException
    {
        if (inputStream == null)
        {
            return -1;
        }

        // Mark/reset is needed to rewind between parsers, so a stream without it is wrapped in a
        // pooled buffered stream.
        if (!inputStream.markSupported())
        {
            inputStream = new PooledBufferedInputStream(inputStream, arrayPool);
        }

        // 标记一下DATA读取位置，读完后重置。重置后重新读取buffer。
        inputStream.mark(5242880);
        // reset is only guaranteed to work while a parser has read no more than the 5242880-byte
        // (5 MiB) mark limit.
        int type;
        // 遍历 parsers 找到匹配的解析器
        for (int i = 0, size = parsers.size(); i < size; i++)
        {
            final ImageHeaderParser parser = parsers.get(i);
            try
            {
                type = parser.b(inputStream, arrayPool);
            }
            finally
            {
                // In finally, so the stream is rewound even when a parser throws; that exception
                // still propagates to the caller.
                inputStream.reset();
            }

            if (type != -1)
            {
                return type;
            }
        }

        return -1;
    }

    /**
     * ByteBuffer variant: the buffer is passed to each parser without any rewinding here.
     */
    public static ImageType b(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException
    {
        if (buffer == null)
        {
            return ImageType.UNKNOWN;
        }

        ImageType parserResult;
        for (int i = 0, size = parsers.size(); i < size; i++)
        {
            final ImageHeaderParser parser = parsers.get(i);
            parserResult = parser.a(buffer);
            if (parserResult != ImageType.UNKNOWN)
            {
                return parserResult;
            }
        }

        return ImageType.UNKNOWN;
    }

    /**
     * 通过InputStream获得图片类型。
     */
    public static ImageType c(BufferPool arrayPool, InputStream inputStream, List<ImageHeaderParser> parsers) throws IOException
    {
        if (inputStream == null)
        {
            return ImageType.UNKNOWN;
        }

        // Same wrapping as the int variant, so parsers can be rewound between attempts.
        if (!inputStream.markSupported())
        {
            inputStream = new PooledBufferedInputStream(inputStream, arrayPool);
        }

        // 标记一下DATA读取位置，读完后重置。重置后重新读取buffer。
        inputStream.mark(5242880);
        final int size = parsers.size();
        ImageType type;
        for (int i = 0; i < size; i++)
        {
            final ImageHeaderParser parser = parsers.get(i);

            try
            {
                type = parser.c(inputStream);
            }
            finally
            {
                // The rewind also runs after the last parser, so the caller gets the stream back
                // at its start.
                inputStream.reset();
            }

            if (type != ImageType.UNKNOWN)
            {
                return type;
            }
        }

        return ImageType.UNKNOWN;
    }
}
