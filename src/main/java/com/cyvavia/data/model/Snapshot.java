/*
 * Room entity for one snapshot taken during a call, stored in snapshot_table: a generated id
 * (column snapshotId), the time it was taken in milliseconds as text (column snapshotTitle, which
 * the list is sorted by), the interphone it came from and the path of the image file.
 */
package com.cyvavia.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "snapshot_table")
public class Snapshot {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "snapshotId")
    private int id;

    @ColumnInfo(name = "snapshotTitle")
    private String takenDate;

    private String cyvaviaDeviceId;

    private String imageURL;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTakenDate() {
        return takenDate;
    }

    public void setTakenDate(String takenDate) {
        this.takenDate = takenDate;
    }

    public String getCyvaviaDeviceId() {
        return cyvaviaDeviceId;
    }

    public void setCyvaviaDeviceId(String cyvaviaDeviceId) {
        this.cyvaviaDeviceId = cyvaviaDeviceId;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }
}
