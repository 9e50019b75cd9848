/*
 * Keeps a process-wide, lock-guarded queue of reusable 64 KiB byte buffers. Callers take a buffer
 * with acquire and hand it back with release once they are done with it.
 */
package com.huawei.updatesdk.sdk.net;

import com.huawei.updatesdk.sdk.logging.SdkLogger;

import java.util.ArrayDeque;
import java.util.Queue;

public final class BytePool
{
  private static final BytePool instance = new BytePool();
  private final Queue<byte[]> pool = new ArrayDeque<>(0);
  
  private BytePool()
  {
  }
  
  public static BytePool getInstance()
  {
    return instance;
  }
  
  // Only 64 KiB buffers are pooled, and at most 32 of them.
  public void release(byte[] buffer)
  {
    if (buffer.length == 65536)
    {
      synchronized (pool)
      {
        // When the queue already holds 32 buffers, the buffer is not stored and is simply left for
        // garbage collection.
        if ((pool.size() < 32) && (!pool.offer(buffer))) {
          SdkLogger.logInfo("ByteArrayPool", "releaseBytes false");
        }
        return;
      }
    }
  }
  
  public byte[] acquire()
  {
    synchronized (pool)
    {
      // An empty queue makes poll return null, so a fresh 64 KiB array is allocated, and it can
      // join the pool later when it is released.
      byte[] buffer = pool.poll();
      if (buffer != null) {
        return buffer;
      }
      return new byte[65536];
    }
  }
}
