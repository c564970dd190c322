package com.elverex;

import android.content.Context;

/**
 * Stores all the necessary data for each item view in the RecyclerView.
 */

public class RecyclerItem {
    //Create data variables
    private String title;
    private String description;
    private String comment;
    private String url;
    private String sub;

    //Create getters for the data variables
    public String getTitle() {
        return title;
    }
    public String getDescription() {
        return description;
    }
    public String getComment() {
        return comment;
    }
    public String getUrl() {
        return url;
    }
    public String getSub() {
        return sub;
    }

    //Create the thumbnail variable and getter
    private int pictureId;
    public int getPictureId() {
        return pictureId;
    }

    /**
     * Assigns the data from the array to the RecyclerItem variables
     */
    public RecyclerItem(Context context, String dataId){
        //Use the String dataId to access the array of item data we wish to access
        String data[] = context.getResources().getStringArray(context.getResources().getIdentifier(dataId, "array", context.getPackageName()));
        //If the array is formatted correctly with the necessary variables...
        if (data.length >= 5) {
            //Assign the data to the required variables
            title = data[0];
            description = data[1];
            //Some items do not have comments (such as tutorials), so we don't want a default comment on those. Instead, no comment.
            comment = context.getResources().getString(R.string.video_comment);
            //Some tweaking of the comments is needed to make them appear correctly
            if (data[2].equals(comment))
                comment = null;
            else
                comment = data[2];
            url = data[3];
            // getIdentifier returns 0 when no drawable has that name, so pictureId is 0 in that
            // case.
            pictureId = context.getResources().getIdentifier(data[4], "drawable", context.getPackageName());
            //Sometimes a sub is not required, so we must verify its existence before assigning it to the sub
            if (data.length >= 6)
                sub = data[5];
            else
                sub = null;
        } else { //If it's not formatted correctly, we make it all default data
            // The array exists but is too short. Every field gets a resource default, and there is
            // no picture.
            title = context.getResources().getString(R.string.default_title);
            description = context.getResources().getString(R.string.default_description);
            comment = context.getResources().getString(R.string.default_comment);
            url = context.getResources().getString(R.string.default_url);
            pictureId = 0;
            sub = null;
        }
    }

}
