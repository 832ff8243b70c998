/*
 * Read access to a product's status, product id, level and count, with setId as its only setter.
 */
package app.entries2;

public interface ProductItem {
    int getStatus();

    int getProductId();

    int getLevel();
    void setId(int id);
    int getCount();
}
