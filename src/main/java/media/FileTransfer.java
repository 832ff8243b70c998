/*
 * Audio media entry whose metadata is held in plain int, String and Dimensions fields. Each field
 * is set separately and read back through AudioMedia getters whose names differ from the setters.
 * getMimeType and getVideoResolution call toString on the Dimensions fields, so they throw
 * NullPointerException until setOwner and setInfo supply non-null values.
 */
package media;

import app.chat.entries.ModeType;
import com.daltador.alive.help_classes.Dimensions;
import message.model.AudioMedia;

import java.io.File;

/**
 * Audio media backed by two files: the one given to the LocalFileEntry base and a separate
 * localFile. moveLocalFileTo moves only localFile.
 */
public class FileTransfer extends LocalFileEntry implements AudioMedia {
    /**
     * Starts as the constructor's second argument and changes only when a rename in
     * moveLocalFileTo succeeds.
     */
    private File localFile;

    private int mode;
    private int priority;
    private int speed;

    private int size;
    private int total;
    private Dimensions owner;

    private int progress;
    private int count;
    private int retries = 0;

    private String label;
    private String tag;
    private Dimensions info;

    /**
     * Package-private constructor that always tags the entry as ModeType.ZERO and passes the first
     * file to LocalFileEntry.
     */
    FileTransfer(File file, File localFile) {
        super(ModeType.ZERO, file);
        this.localFile = localFile;
    }

    /**
     * getCreator returns the value given to setPriority.
     */
    @Override
    public int getCreator() {
        return priority;
    }

    /**
     * getVideoHash returns the setTag value, and getVideoDate returns the setLabel value.
     */
    @Override
    public String getVideoHash() {
        return tag;
    }

    @Override
    public String getVideoDate() {
        return label;
    }

    /**
     * File.renameTo returns false on failure, and in that case the field keeps its old path. A
     * null localFile throws NullPointerException here.
     */
    public void moveLocalFileTo(File file) {
        if(getLocalFile().renameTo(file)) this.localFile = file;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOwner(Dimensions owner) {
        this.owner = owner;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setInfo(Dimensions info) {
        this.info = info;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    /**
     * getVideoType returns the setMode value, and getVideoDuration returns the setSpeed value.
     */
    @Override
    public int getVideoType() {
        return mode;
    }

    @Override
    public File getLocalFile() {
        return localFile;
    }

    /**
     * Throws NullPointerException if setOwner was never called or was given null.
     */
    @Override
    public String getMimeType() {
        return owner.toString();
    }

    @Override
    public int getVideoDuration() {
        return speed;
    }

    /**
     * getVideoBitrate returns the setSize value, and getVideoAngle returns the setTotal value.
     */
    @Override
    public int getVideoBitrate() {
        return size;
    }

    @Override
    public int getVideoAngle() {
        return total;
    }

    /**
     * getFlags returns the setProgress value, getVideoBytes returns the setCount value, and
     * getVideoSource returns the setRetries value.
     */
    @Override
    public int getFlags() {
        return progress;
    }

    /**
     * Like getMimeType, this fails with NullPointerException until setInfo supplies a non-null
     * Dimensions.
     */
    @Override
    public String getVideoResolution() {
        return info.toString();
    }

    @Override
    public int getVideoBytes() {
        return count;
    }

    @Override
    public int getVideoSource() {
        return retries;
    }
}
