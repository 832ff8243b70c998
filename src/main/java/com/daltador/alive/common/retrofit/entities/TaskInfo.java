/*
 * Plain holder for one task entry: its text and image, three completion-state flags, the reward it
 * grants (id, image, number, type) and task settings given as method, number and type codes. Every
 * accessor reads or writes one field directly with no checks, so an unset flag reads false, an
 * unset number 0 and an unset string null.
 */
package com.daltador.alive.common.retrofit.entities;

public class TaskInfo {

    private String describe;
    private int id;
    private String image;
    /**
     * The three is_ flags are independent booleans; no code here keeps them consistent with one
     * another, so callers must set each one themselves.
     */
    private boolean is_complete;
    private boolean is_none;
    private boolean is_receive;
    private String name;
    private int reward_id;
    private String reward_image;
    private int reward_number;
    private int reward_type;
    /**
     * task_method, task_number and task_type are raw ints, and their meaning is not decoded here.
     */
    private int task_method;
    private int task_number;
    private int task_type;


    public String getDescribe() {
        return describe;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getReward_id() {
        return reward_id;
    }

    public String getReward_image() {
        return reward_image;
    }

    public int getReward_number() {
        return reward_number;
    }

    public int getReward_type() {
        return reward_type;
    }

    public int getTask_method() {
        return task_method;
    }

    public int getTask_number() {
        return task_number;
    }

    public int getTask_type() {
        return task_type;
    }


    /**
     * Boolean getters are named isIs_ because the standard is prefix is put in front of field
     * names that already start with is_.
     */
    public boolean isIs_complete() {
        return is_complete;
    }

    public boolean isIs_none() {
        return is_none;
    }

    public boolean isIs_receive() {
        return is_receive;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_complete(boolean is_complete) {
        this.is_complete = is_complete;
    }

    public void setIs_none(boolean is_none) {
        this.is_none = is_none;
    }

    public void setIs_receive(boolean is_receive) {
        this.is_receive = is_receive;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReward_id(int reward_id) {
        this.reward_id = reward_id;
    }

    public void setReward_image(String reward_image) {
        this.reward_image = reward_image;
    }

    public void setReward_number(int reward_number) {
        this.reward_number = reward_number;
    }

    public void setReward_type(int reward_type) {
        this.reward_type = reward_type;
    }

    public void setTask_method(int task_method) {
        this.task_method = task_method;
    }

    public void setTask_number(int task_number) {
        this.task_number = task_number;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }
}
