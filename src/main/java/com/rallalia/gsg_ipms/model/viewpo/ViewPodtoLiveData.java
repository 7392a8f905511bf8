/*
 * Holds a PO search response (status, message text, result rows, count) as a LiveData of itself
 * and also makes it Parcelable, so it can be passed between Android components. writeToParcel
 * writes the fields in a fixed order and the Parcel constructor reads them back in that same
 * order. Any field added or reordered must change both together, or later reads will pick up the
 * wrong bytes.
 */
package com.rallalia.gsg_ipms.model.viewpo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.LiveData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewPodtoLiveData extends LiveData<ViewPodtoLiveData> implements Parcelable {
    /**
     * Android calls this to rebuild instances and arrays of this type from a Parcel.
     */
    public static final Creator<ViewPodtoLiveData> CREATOR = new Creator<ViewPodtoLiveData>() {
        @Override
        public ViewPodtoLiveData createFromParcel(Parcel in) {
            return new ViewPodtoLiveData(in);
        }

        @Override
        public ViewPodtoLiveData[] newArray(int size) {
            return new ViewPodtoLiveData[size];
        }
    };
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("messages")
    @Expose
    private String messages;
    @SerializedName("searchResults")
    @Expose
    private List<SearchResult> searchResults = null;
    @SerializedName("searchCount")
    @Expose
    private Integer searchCount;

    public ViewPodtoLiveData() {
    }

    protected ViewPodtoLiveData(Parcel in) {
        status = in.readString();
        messages = in.readString();
        // A leading flag byte tells null from a number, since a bare int cannot carry null.
        if (in.readByte() == 0) {
            searchCount = null;
        } else {
            searchCount = in.readInt();
        }
        // The app's class loader is passed here, so app-defined list elements can be resolved.
        searchResults = in.readArrayList(SearchResult.class.getClassLoader());
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public List<SearchResult> getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(List<SearchResult> searchResults) {
        this.searchResults = searchResults;
    }

    public Integer getSearchCount() {
        return searchCount;
    }

    public void setSearchCount(Integer searchCount) {
        this.searchCount = searchCount;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(messages);
        // For example, null writes only byte 0, while 5 writes byte 1 and then int 5; the
        // constructor reads the flag first and reads the int only when the flag is not 0.
        if (searchCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(searchCount);
        }
        // Written last, to match the constructor's read order.
        dest.writeList(searchResults);
    }
}
