/*
 * Keeps products in a local TProducts table and fetches product lists through a remote request.
 * ProductBinder writes an IProduct into an insert statement and takes the new row id back, while
 * ProductEntryBuilder turns a cursor row into a Product; both read column positions from the same
 * ProductTable instance. Reads go through DefaultDbGateway's queryList and queryOne, and batch
 * inserts through its insertAll with a binder. The ProfileAccess passed in supplies both the
 * database host and the media factory used by remote requests.
 */
package alive.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.schema.ProductTable;
import app.product.ProductListResponse;
import app.request3.ProductRequest;
import product.Product;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.entities.products.IProduct;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class ProductDao extends DefaultDbGateway
{
    private static class ProductBinder extends Binder
    {

        private final ProductTable table;

        public void bindProduct(IProduct iproduct, SQLiteStatement sqlitestatement)
        {
            // Parameters 1 to 10 follow this fixed order, which must match the column order of the
            // insert SQL from getSql; the row id is not bound here and arrives through setRowId
            // instead.
            sqlitestatement.bindString(1, iproduct.getProductId());
            sqlitestatement.bindString(2, iproduct.getTitle());
            sqlitestatement.bindString(3, iproduct.getDescription());
            sqlitestatement.bindString(4, iproduct.getImage());
            // The file value goes into the location column, which ProductEntryBuilder reads back
            // into setFile.
            sqlitestatement.bindString(5, iproduct.getFile());
            sqlitestatement.bindLong(6, iproduct.getVersion());
            sqlitestatement.bindLong(7, iproduct.getState());
            sqlitestatement.bindLong(8, iproduct.getType());
            sqlitestatement.bindLong(9, iproduct.getSize());
            sqlitestatement.bindString(10, iproduct.getData());
        }

        @Override
        public void bindStatement(Object obj, SQLiteStatement sqlitestatement)
        {
            bindProduct((IProduct)obj, sqlitestatement);
        }

        @Override
        public String getSql()
        {
            return table.getInsertSql();
        }

        public void setProductId(IProduct product, int id)
        {
            product.setId(id);
        }

        @Override
        public void setRowId(Object obj, int id)
        {
            // Writes the given row id into the product's numeric id, which is separate from its
            // string product id.
            setProductId((IProduct)obj, id);
        }

        public ProductBinder(ProductTable producttable)
        {
            table = producttable;
        }
    }

    private static class ProductEntryBuilder
        implements IEntryBuilder
    {

        private final ProductTable table;

        @Override
        public Product build(Cursor cursor, IDbContext idbcontext)
        {
            Product product = new Product();
            // Each field is read by the index its Column holds in ProductTable, mirroring the bind
            // order in ProductBinder.
            product.setId(cursor.getInt(table.idColumn.index));
            product.setProductId(cursor.getString(table.productId.index));
            product.setTitle(cursor.getString(table.title.index));
            product.setDescription(cursor.getString(table.description.index));
            product.setImage(cursor.getString(table.image.index));
            product.setFile(cursor.getString(table.location.index));
            product.setVersion(cursor.getInt(table.version.index));
            product.setState(cursor.getInt(table.state.index));
            product.setType(cursor.getInt(table.type.index));
            product.setSize(cursor.getInt(table.size.index));
            product.setData(cursor.getString(table.data.index));
            return product;
        }

        public ProductEntryBuilder(ProductTable producttable)
        {
            table = producttable;
        }
    }


    private final ProductEntryBuilder entryBuilder;
    private final ProfileAccess profile;
    /**
     * Instance field initialisers run before the rest of the constructor body, so productsTable
     * already exists when entryBuilder is built from it.
     */
    private final ProductTable productsTable = ProductTable.create("TProducts", "tprod");

    public ProductDao(ProfileAccess profileaccess)
    {
        super(profileaccess.getDatabaseHost());
        profile = profileaccess;
        entryBuilder = new ProductEntryBuilder(productsTable);
    }

    private ProfileAccess getProfile()
    {
        return profile;
    }

    public void add2(IProduct iproduct)
    {
        List arraylist = new ArrayList(1);
        arraylist.add(iproduct);
        insertAll(arraylist);
    }

    public void insertAll(List list)
    {
        deleteEntities(list);
    }

    // Falls back to an empty list when the request fails or throws
    public List loadRemoteProducts(int productType)
    {
        List list;
        try
        {
            ProfileAccess profileaccess = getProfile();
            ProductRequest productrequest = new ProductRequest(profileaccess.getMediaFactory());
            // The request carries the user's language, the device type and the requested product
            // type.
            productrequest.addLanguageParam(LanguageUtils.getUserLanguage(profileaccess));
            productrequest.addDeviceParam(My.Device.getDeviceType());
            productrequest.addProductType(productType);
            // The cast expects a ProductListResponse; any other result type throws
            // ClassCastException, which the catch below also turns into an empty list.
            ProductListResponse productlistresponse = (ProductListResponse)productrequest.execute();
            list = productlistresponse != null && productlistresponse.isSuccessful() ? productlistresponse.getProducts() : new ArrayList();
        }
        catch(Exception exception)
        {
            ArrayList arraylist = new ArrayList();
            LogHelper.error(exception);
            list = arraylist;
        }
        return list;
    }

    public List getAll()
    {
        // Lists every stored product, largest size first.
        return queryList(String.format("SELECT %s FROM %s ORDER BY %s DESC", new Object[] {
            productsTable.getColumnList(), productsTable.getTableName(), productsTable.size
        }), entryBuilder);
    }

    public Product getById(int id)
    {
        // The int id is formatted directly into the SQL text and LIMIT 1 caps the result at one
        // row; queryOne receives null as its last argument.
        return (Product)queryOne(String.format("SELECT %s FROM %s WHERE %s=%s LIMIT 1", new Object[] {
            productsTable.getColumnList(), productsTable.getTableName(), productsTable.idColumn, String.valueOf(id)
        }), entryBuilder, null);
    }

    public Product getByProductId(String productId)
    {
        // Matches on the string product id through a bound ? parameter rather than text placed in
        // the SQL.
        return (Product)queryOne(String.format("SELECT %s FROM %s WHERE %s=? LIMIT 1", new Object[] {
            productsTable.getColumnList(), productsTable.getTableName(), productsTable.productId
        }), new String[] {
            productId
        }, entryBuilder, null);
    }

    @Override
    protected BaseTable getTable()
    {
        return productsTable;
    }

    public void insertChecked(IProduct iproduct)
        throws DBaseException
    {
        // Wraps the single product in a one-element list so it takes the same batch path as
        // insertProducts.
        List arraylist = new ArrayList(1);
        arraylist.add(iproduct);
        insertProducts(arraylist);
    }

    public void insertProducts(List list)
        throws DBaseException
    {
        // A new ProductBinder is made on each call, tied to this DAO's table; failures surface as
        // DBaseException.
        insertAll(list, new ProductBinder(productsTable));
    }
}
