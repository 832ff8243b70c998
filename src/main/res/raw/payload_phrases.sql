CREATE TABLE [TFavorites] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [dorbeno] INTEGER, [phrase] INTEGER, [category] INTEGER, [use_count] INTEGER, [date] TEXT, [data] TEXT);
CREATE TABLE [TRecentPhrases] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [dorbeno] INTEGER NOT NULL, [category] INTEGER NOT NULL, [phrase] INTEGER NOT NULL);
CREATE UNIQUE INDEX [IX_TRecentPhrases_Dorbeno] ON [TRecentPhrases] ([dorbeno] ASC, [category] ASC, [phrase] ASC);
