/*
 * Holds one product's catalog fields and converts them from and to JSON using the same key names.
 * The JSON constructor reads each key with an opt default, and toString writes the fields back as
 * a JSON string. SortKey is read from JSON but is not written back, and the action starts as NONE
 * with no setter here.
 */
package product;

import com.daltador.alive.common.entities.products.IProduct;
import com.daltador.alive.common.installation.EProductAction;
import com.daltador.alive.common.installation.ProductAction;
import com.daltador.alive.help_classes.LogHelper;

import org.json.JSONObject;

public class Product implements IProduct {

    /**
     * Numeric server id, read from the "Id" key and exposed through getId and setId.
     */
    private int serverId;
    private String productId;

    private String title;
    private String description;
    private int version;
    private String image;

    private String file;
    private int state;
    private long size;

    private int type;
    private String data;
    private int sortKey;

    /**
     * Starts as a NONE action; getAction returns this same instance.
     */
    private ProductAction action = new ProductAction(EProductAction.NONE);

    public Product() {
    }

    /**
     * Missing keys fall back to the opt defaults: an empty string for text, 0 for Version, Size,
     * State and Type, 1 for SortKey and -1 for Id. For example, {"Title":"A"} gives title "A",
     * version 0, sort key 1 and id -1.
     */
    public Product(JSONObject json) {
        setProductId(json.optString("ProductId"));
        setTitle(json.optString("Title"));
        setDescription(json.optString("Description"));
        setVersion(json.optInt("Version"));

        setImage(json.optString("RelativeIconUrl"));
        setFile(json.optString("RelativeFileUrl"));

        setSize(json.optLong("Size"));
        setSortKey(json.optInt("SortKey", 1));

        setState(json.optInt("State", 0));
        setType(json.optInt("Type", 0));
        setData(json.optString("Data", ""));
        setId(json.optInt("Id", -1));
    }

    /**
     * Builds a JSONObject from the getters; if building it throws, the exception is logged and an
     * empty string is returned instead of partial JSON.
     */
    private String toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("ProductId", getProductId());
            json.put("Title", getTitle());
            json.put("Description", getDescription());
            json.put("Version", getVersion());

            json.put("RelativeIconUrl", getImage());
            json.put("RelativeFileUrl", getFile());
            json.put("Size", getSize());

            json.put("State", getState());
            json.put("Type", getType());
            json.put("Data", getData());
            json.put("Id", getId());

            return json.toString();
        } catch (Exception e) {
            LogHelper.error(e);
            return "";
        }
    }

    public void setSortKey(int key) {
        sortKey = key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public ProductAction getAction() {
        return action;
    }

    @Override
    public String getData() {
        return data;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getFile() {
        return file;
    }

    @Override
    public int getId() {
        return serverId;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getProductId() {
        return productId;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public int getSortKey() {
        return sortKey;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public int getVersion() {
        return version;
    }

    public void setFile(String value) {
        this.file = value;
    }

    public void setImage(String value) {
        this.image = value;
    }

    @Override
    public void setId(int value) {
        serverId = value;
    }

    public void setState(int value) {
        this.state = value;
    }

    public void setType(int value) {
        this.type = value;
    }

    /**
     * Returns the JSON form, so logging or string concatenation shows the serialised product; the
     * result is an empty string when serialisation fails.
     */
    @Override
    public String toString() {
        return toJson();
    }

    public void setProductId(String value) {
        productId = value;
    }

    public void setSize(long value) {
        size = value;
    }
}
