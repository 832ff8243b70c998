CREATE TABLE [TMergeMeaning] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [product_id] INTEGER, [object_id] INTEGER, [type] INTEGER, [meaning] TEXT, [locale] TEXT, [version] INTEGER);
CREATE TABLE [TProducts] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [product_id] INTEGER, [title] TEXT, [description] TEXT, [image] TEXT, [location] TEXT, [version] INTEGER, [state] INTEGER, [type] INTEGER, [size] INTEGER, [data] TEXT);
CREATE TABLE [TMerge] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [proxy_id] INTEGER, [product_id] INTEGER, [object_id] INTEGER, [type] INTEGER);
