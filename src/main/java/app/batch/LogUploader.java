/*
 * Receives an upload's success flag together with its code, error and data bytes.
 */
package app.batch;

public interface LogUploader {
    void onUploadResult(boolean success, int code, Throwable error, byte[] data);
}
