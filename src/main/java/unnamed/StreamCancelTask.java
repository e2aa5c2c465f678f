/*
 * Cancels one HTTP/2 stream: run writes a RST_STREAM frame with the CANCEL code through the
 * connection's writer, then drops the stream id from the connection's stream map while holding the
 * connection's lock. Both constructor forms, recorded as kind 0 and 1, take this same path; write
 * failures are swallowed and Unit is returned either way.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class StreamCancelTask implements Action2 {
   public final int kind;
   public final Http2Connection connection;
   public final int streamId;
   public final List headers;

   public StreamCancelTask(Http2Connection connection, int streamId, List headers) {
      this.kind = 0;
      this.connection = connection;
      this.streamId = streamId;
      this.headers = headers;
   }

   private final Object cancelStream() {
      Http2Connection connection = this.connection;
      int streamId = this.streamId;
      try {
         // keeps the IOException handler valid for the compiler
         if (false) {
            throw (IOException) null;
         }
         // The reset is written before removal, so if the write throws, removal is skipped and the
         // id stays in the map.
         connection.writer.rstStream(streamId, StreamErrorCode.CANCEL);
         // Synchronizing on the connection serializes this removal with any other code holding
         // that monitor.
         synchronized (connection) {
            connection.streams.remove(streamId);
         }
      } catch (IOException e) {
         // failures while resetting the stream are ignored
      }
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final Object run() {
      switch (this.kind) {
         case 0:
         {
            return this.cancelStream();
         }
         default:
         {
            Http2Connection connection = this.connection;
            int streamId = this.streamId;
            try {
               // keeps the IOException handler valid for the compiler
               if (false) {
                  throw (IOException) null;
               }
               connection.writer.rstStream(streamId, StreamErrorCode.CANCEL);
               synchronized (connection) {
                  connection.streams.remove(streamId);
               }
            } catch (IOException e) {
               // failures while resetting the stream are ignored
            }
            return kotlin.Unit.INSTANCE;
         }
      }
   }

   /**
    * The boolean only selects kind 1; its value is not stored.
    */
   public StreamCancelTask(Http2Connection connection, int streamId, List headers, boolean bool) {
      this.kind = 1;
      this.connection = connection;
      this.streamId = streamId;
      this.headers = headers;
   }
}
