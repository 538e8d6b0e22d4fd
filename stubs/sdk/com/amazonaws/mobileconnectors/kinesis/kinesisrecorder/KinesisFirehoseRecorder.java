// Stand-in for com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder of
// aws-android-sdk-kinesis, which no registry serves. Like the real recorder it keeps the saved
// records in a queue file under the given directory; there is no network here, so
// submitAllRecords() sends nothing and the records stay queued. Only the members the analytics
// SDK (KinesisFirehoseSendService) calls are here.
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class KinesisFirehoseRecorder {
    private final File queue;

    /**
     * This stub ignores the region and credentials, whereas the real recorder builds its Firehose
     * client from them.
     */
    public KinesisFirehoseRecorder(File directory, Regions region, AWSCredentialsProvider credentialsProvider) {
        queue = new File(directory, "kinesis_firehose_recorder");
    }

    /** Appends one record (a line: stream name, tab, data) to the queue file. */
    public synchronized void saveRecord(String data, String streamName) {
        try (OutputStream out = new FileOutputStream(queue, true)) {
            out.write((streamName + "\t" + data + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AmazonClientException("Error saving record", e);
        }
    }

    /** No delivery stream can be reached here: nothing is sent and the queue is kept. */
    public synchronized void submitAllRecords() {
    }

    /** Size of the queued records on disk. */
    public synchronized long getDiskBytesUsed() {
        return queue.length();
    }
}
