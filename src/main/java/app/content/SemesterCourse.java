/*
 * Adds a CourseLicense semester to ExtendedNode under ExtraKey.Semester. It is read from the "Sem"
 * parameter and written back under the same key one scheme level deeper. reset sets the item kind
 * to COURSE, and toString prefers getName3, falling back to the superclass.
 */
package app.content;

import android.text.TextUtils;

import com.daltador.alive.common.entities.MembersArray;

import java.util.Map;

public class SemesterCourse extends ExtendedNode {
    private String name2;

    public SemesterCourse(BasicItem source) {
        super(source);
    }

    @Override
    protected Map toMap(int version, ChatCellLayouts.DetailLevel level) {
        Map map = super.toMap(version, level);
        // For example, scheme 1 writes the semester at 2.
        map.put("Sem", getSemester().serialize(version + 1, level));
        return map;
    }

    @Override
    protected void fillFields(Map params, MembersArray.Fields fields) {
        super.fillFields(params, fields);
        // Only level 1 sets ExtraKey.Semester in this method. Without a "Sem" key, the license is
        // built from an empty string with a null parent and setParent is not called.
        if (getLevel() == 1) {
            CourseLicense semester;

            if (params.containsKey("Sem")) {
                semester = CourseLicense.create(this, (String) params.get("Sem"));
                semester.setParent(this);
                fields.put(ExtraKey.Semester, semester);
            } else {
                fields.put(ExtraKey.Semester, CourseLicense.create(null, ""));
            }
        }
    }

    public String getName3() {
        return name2;
    }

    public CourseLicense getSemester() {
        return (CourseLicense)getExtra(ExtraKey.Semester);
    }

    @Override
    protected void reset() {
        super.reset();
        setKind(ChatCellLayouts.ItemKind.COURSE.code);
    }

    @Override
    public String toString() {
        return !TextUtils.isEmpty(getName3()) ? getName3() : super.toString();
    }
}
