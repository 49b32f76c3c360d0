package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A playlist offered as a favourite, as the server sends it.
 */
public final class RawItem {

    @SerializedName("title")
    public String title = "";

    @SerializedName("pay_required")
    public boolean payRequired;

    @SerializedName("id")
    public String id = "";
}
