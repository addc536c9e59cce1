package com.lanrilia.constructor.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One favourite row: an item saved from the player. Stored by BaseTextCollectBeanDao; time is the epoch
 * milliseconds of the save, path the cover URL, typeOne the play URL and typeTwo the scene of the
 * item.
 */
@Entity
public class BaseTextCollectBean {
    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String path;
    private String typeOne;
    private String typeTwo;
    private long time;

    public BaseTextCollectBean(Long id, String title, String path, String typeOne, String typeTwo, long time) {
        this.id = id;
        this.title = title;
        this.path = path;
        this.typeOne = typeOne;
        this.typeTwo = typeTwo;
        this.time = time;
    }

    public BaseTextCollectBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTypeOne() {
        return typeOne;
    }

    public void setTypeOne(String typeOne) {
        this.typeOne = typeOne;
    }

    public String getTypeTwo() {
        return typeTwo;
    }

    public void setTypeTwo(String typeTwo) {
        this.typeTwo = typeTwo;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
