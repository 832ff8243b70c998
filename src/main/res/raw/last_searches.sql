CREATE TABLE [TLastSearches] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [search_text] TEXT, [search_place] INTEGER);
