/*
 * Describes a playable item by its path and by sameness to another item.
 */
package app.audio2;

public interface AudioSource {
    public  boolean isSameSource(AudioSource obj) ;
    public String getPath();

}
