/*
 * Models MP4 boxes as a small tree. Each atom holds a 32-bit type code. A leaf holds its raw
 * payload. A container holds a duration and two ordered lists of child leaves and child
 * containers, which are filled through addLeaf and addContainer and searched by type. Static
 * helpers split a full-box header word into version and flags and turn a type code into four
 * characters.
 */
package app.media;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.android.exoplayer2.util.ParsableByteArray;

abstract class Mp4Atom {
    public final int type;

    public Mp4Atom(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return fourCcToString(this.type);
    }

    static final class LeafAtom extends Mp4Atom {
        public final ParsableByteArray data;

        public LeafAtom(int type, ParsableByteArray data) {
            super(type);
            this.data = data;
        }
    }

    static final class ContainerAtom extends Mp4Atom {
        public final List<ContainerAtom> containers;
        public final long duration;
        public final List<LeafAtom> leaves;

        public ContainerAtom(int type, long duration) {
            super(type);
            this.duration = duration;
            // Both lists start empty and keep insertion order, which sets the search order of
            // getLeaf and getContainer.
            this.leaves = new ArrayList();
            this.containers = new ArrayList();
        }

        public void addLeaf(LeafAtom leaf) {
            this.leaves.add(leaf);
        }

        public void addContainer(ContainerAtom container) {
            this.containers.add(container);
        }

        /**
         * Scans in insertion order and returns the first leaf whose type matches, so with
         * duplicates the earliest one wins; returns null when no leaf matches.
         */
        public LeafAtom getLeaf(int type) {
            int count = this.leaves.size();
            for (int i = 0; i < count; i++) {
                LeafAtom leaf = this.leaves.get(i);
                if (leaf.type == type) {
                    return leaf;
                }
            }
            return null;
        }

        /**
         * Same first-match scan as getLeaf, but over child containers; null when none matches.
         */
        public ContainerAtom getContainer(int type) {
            int containersSize = this.containers.size();
            for (int i = 0; i < containersSize; i++) {
                ContainerAtom container = this.containers.get(i);
                if (container.type == type) {
                    return container;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            // Nested atoms print through their own toString, so a whole subtree is shown
            // recursively as four-character codes.
            return fourCcToString(this.type) + " leaves: " + Arrays.toString(this.leaves.toArray()) + " containers: " + Arrays.toString(this.containers.toArray());
        }
    }

    /**
     * The top byte is the version: for 0x01000005 the shift and mask give 1.
     */
    public static int getVersion(int aFullValue) {
        return (aFullValue >> 24) & 255;
    }

    /**
     * The low 24 bits are the flags: for 0x01000005 the result is 5.
     */
    public static int getFlags(int aFullValue) {
        return aFullValue & 0xffffff;
    }

    /**
     * Each byte from high to low becomes one character, so bytes 0x61 0x62 0x63 0x64 give "abcd".
     */
    public static String fourCcToString(int value) {
        return "" + ((char) ((value >> 24) & 255)) + ((char) ((value >> 16) & 255)) + ((char) ((value >> 8) & 255)) + ((char) (value & 255));
    }
}
