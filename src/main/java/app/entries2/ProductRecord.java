/*
 * Implements ProductItem over public fields. The id written by setId has no getter here, so
 * callers read it only through the public field. All fields default to zero.
 */
package app.entries2;

public class ProductRecord implements ProductItem {
    public int id;
    public int productId;
    public int level;
    public int status;
    public int count;

    @Override
    public int getStatus() {
        return this.status;
    }

    @Override
    public int getProductId() {
        return this.productId;
    }

    @Override
    public int getLevel() {
        return this.level;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getCount() {
        return this.count;
    }
}
