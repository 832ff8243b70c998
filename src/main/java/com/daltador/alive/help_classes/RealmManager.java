/*
 * Opens and holds a per-user Realm database under the realm directory, and upgrades older database
 * files. openRealm refuses when no user id is known or free space is at most 100 MiB. Otherwise it
 * registers its configuration as Realm's default, so any later Realm.getDefaultInstance call opens
 * the same user file. getRealm returns null until openRealm succeeds. The nested migration walks
 * the stored schema version forward one step at a time toward the configured version 12.
 */
package com.daltador.alive.help_classes;

import android.os.StatFs;
import android.text.TextUtils;

import app.core2.AppConfig;
import app.model.Settings2;

import io.realm.RealmSchema;

import java.io.File;
import java.util.Date;

public class RealmManager
{
	/**
	 * Null until openRealm succeeds; closeRealm closes it but keeps the reference, so getRealm can
	 * return a closed instance.
	 */
	private io.realm.Realm realm = null;
	/**
	 * The user id of the open database, set only after the instance is obtained, so a failed later
	 * open leaves the previous value.
	 */
	private String realmKey;

	public void closeRealm() {
		// The isClosed check lets this be called more than once.
		if (realm!=null && !realm.isClosed()) {
			realm.close();
		}
	}

	public io.realm.Realm getRealm() {
		return realm;
	}

	public String getRealmKey() {
		return realmKey;
	}

	public boolean openRealm()
	{
		try
		{
			String userId = AppConfig.getInstance().getUserId();
			// Without a user id there is no file name to build, so nothing is opened and any
			// earlier instance is kept.
			if (TextUtils.isEmpty(userId))
				return false;

			StatFs externalStat = new StatFs(StoragePaths.getRealmDir());

			// Free bytes are available blocks times block size, computed with long getters; for
			// example 25,600 blocks of 4,096 bytes is 104,857,600 bytes.
			long availableExternalSize = externalStat.getAvailableBlocksLong() * externalStat.getBlockSizeLong();

			// The limit is 100 × 1024 × 1024 = 104,857,600 bytes, and equality also refuses, so
			// the example above returns false.
			if (availableExternalSize <= 100*1024*1024)
				return false;

			// The file name embeds the user id, so user "42" gets "sample-app42.realm" and each
			// user's data stays in its own file. A new schema change needs a higher version here
			// and a matching step in the migration.
			io.realm.RealmConfiguration realmConfig = new io.realm.RealmConfiguration.Builder()
					.name("sample-app" + userId + ".realm")
					.directory(new File(StoragePaths.getRealmDir()))
					.schemaVersion(12)
					.migration(new SchemaMigration())
					.build();

			// Registering as default makes later Realm.getDefaultInstance calls use this file and
			// migration.
			io.realm.Realm.setDefaultConfiguration(realmConfig);

			// Opening runs the migration first when the stored schema version is older than the
			// configured one.
			realm = io.realm.Realm.getDefaultInstance();
			realmKey = userId;

			return true;
		}
		catch (Exception ignored)
		{
			// Any exception, such as a failed StatFs or migration, is reported as false, with
			// realm and realmKey left unchanged.
			return false;
		}
	}

	/**
	 * Upgrades a stored schema in place, one version per block.
	 */
	public static class SchemaMigration implements io.realm.RealmMigration
	{
		@Override
		public void migrate(io.realm.DynamicRealm realm, long oldVersion, long newVersion)
		{
			//region migration

			RealmSchema schema = realm.getSchema();

			// Each block matches exactly one version and then increments oldVersion, so the blocks
			// run in sequence. A file at version 3 runs the blocks for 3, 4 and so on through 11.
			if (oldVersion == 1)
			{
				schema.create("TaskData")
						.addField("uid", String.class)
						.addField("taskId", int.class)
						.addField("complete", boolean.class, io.realm.FieldAttribute.REQUIRED)
						.addField("taskCount", int.class)
						.addField("date", String.class);

				oldVersion++;
			}

			if (oldVersion == 2)
			{
				schema.create("SearchTagData")
						.addField("keyWord", String.class)
						.addField("type", int.class)
						.addField("date", Date.class);

				oldVersion++;
			}

			if (oldVersion == 3)
			{
				io.realm.RealmObjectSchema countryDataSchema = schema.create("CountryData")
						.addField("language", String.class)
						.addField("data", String.class)
						.addField("date", Date.class);

				io.realm.RealmObjectSchema languageDataSchema = schema.create("LanguageData")
						.addField("language", String.class)
						.addField("data", String.class)
						.addField("date", Date.class);

				io.realm.RealmObjectSchema interestDataSchema = schema.create("InterestData")
						.addField("language", String.class)
						.addField("data", String.class)
						.addField("date", Date.class);

				oldVersion++;
			}

			if (oldVersion == 4)
			{
				// The user link needs the Settings2 class's schema, found by its simple class
				// name, to exist already.
				io.realm.RealmObjectSchema momentSchema = schema.create("MessageMoment")
						.addField("id", int.class)
						.addField("text", String.class)
						.addRealmObjectField("user", schema.get(Settings2.class.getSimpleName()));

				io.realm.RealmObjectSchema messageDataSchema = schema.get("MessageData");
				// A missing class is skipped, so a file without MessageData still upgrades; the
				// same guard is used for every existing-class lookup below.
				if (messageDataSchema != null)
				{
					messageDataSchema.addRealmObjectField("moment", momentSchema);
					messageDataSchema.addField("uuid", String.class);
				}

				oldVersion++;
			}

			if (oldVersion == 5)
			{
				io.realm.RealmObjectSchema giftSchema = schema.create("MessageGift")
						.addField("id", int.class)
						.addField("to_credits", int.class)
						.addField("number", int.class)
						.addField("mode", int.class)
						.addField("name", String.class)
						.addField("image", String.class);

				io.realm.RealmObjectSchema commentSchema = schema.create("MessageMomentComment")
						.addField("id", int.class)
						.addField("reply_id", int.class)
						.addField("text", String.class);

				io.realm.RealmObjectSchema messageDataSchema = schema.get("MessageData");
				if (messageDataSchema != null)
				{
					messageDataSchema.addRealmObjectField("moment_gift", giftSchema);
					messageDataSchema.addRealmObjectField("moment_comment", commentSchema);
				}

				io.realm.RealmObjectSchema messageUserSchema = schema.get("MessageUser");
				if (messageUserSchema != null)
				{
					messageUserSchema.addField("flag", String.class);
				}

				io.realm.RealmObjectSchema messageBodySchema = schema.get("MessageBody");
				if (messageBodySchema != null)
				{
					messageBodySchema.addField("content", String.class);
				}

				oldVersion++;
			}

			if (oldVersion == 6)
			{
				io.realm.RealmObjectSchema messageUserSchema = schema.get("MessageUser");
				if (messageUserSchema != null)
				{
					messageUserSchema.addField("flag_circle", String.class);
				}

				oldVersion++;
			}

			if (oldVersion == 7)
			{
				io.realm.RealmObjectSchema messageH5Schema = schema.create("MessageH5")
						.addField("image", String.class)
						.addField("text", String.class)
						.addField("url", String.class)
						.addField("target", int.class);

				io.realm.RealmObjectSchema momentImageSchema = schema.create("MessageMomentImage")
						.addField("image", String.class);

				// MessageMoment is created by the version 4 block, so this step depends on that
				// block having run earlier when upgrading from below 5.
				io.realm.RealmObjectSchema momentSchema = schema.get("MessageMoment");
				if (momentSchema != null)
				{
					momentSchema.addField("video_image", String.class);

					momentSchema.addRealmListField("moment_image_list", momentImageSchema);
				}

				io.realm.RealmObjectSchema liveSchema = schema.get("MessageLive");
				if (liveSchema != null)
				{
					liveSchema.addField("text", String.class);
				}

				io.realm.RealmObjectSchema messageDataSchema = schema.get("MessageData");
				if (messageDataSchema != null)
				{
					messageDataSchema.addRealmObjectField("h5", messageH5Schema);
				}

				oldVersion++;
			}

			if (oldVersion == 8)
			{
				schema.create("MultiTaskData")
						.addField("uid", String.class)
						.addField("date", String.class)
						.addField("limit", String.class)
						.addField("taskType", int.class)
						.addField("taskId", int.class)
						.addField("completeCount", int.class)
						.addField("taskCount", int.class)
						.addField("taskTime", int.class);

				schema.create("DailyLoginData")
						.addField("date", Date.class)
						.addField("dateline", String.class)
						.addField("uid", String.class);

				schema.create("MultiReceiveData")
						.addField("date", String.class)
						.addField("uid", String.class)
						.addField("id", int.class)
						.addField("count", int.class);

				oldVersion++;
			}

			if (oldVersion == 9)
			{
				io.realm.RealmObjectSchema appMessageDataSchema = schema.create("MessageApp")
						.addField("image", String.class)
						.addField("text", String.class)
						.addField("jump", int.class);

				io.realm.RealmObjectSchema messageDataSchema = schema.get("MessageData");
				if (messageDataSchema != null)
				{
					messageDataSchema.addRealmObjectField("app", appMessageDataSchema);
				}

				oldVersion++;
			}

			if (oldVersion == 10)
			{
				schema.create("MusicData")
						.addField("singer", String.class)
						.addField("song", String.class)
						.addField("path", String.class)
						.addField("duration", int.class)
						.addField("size", long.class)
						.addField("playing", boolean.class)
						.addField("date", Date.class)
						.addField("id", int.class);

				oldVersion++;
			}

			if (oldVersion == 11)
			{
				io.realm.RealmObjectSchema liveSchema = schema.get("MessageLive");
				if (liveSchema != null)
				{
					// copy the room id into a temporary field, then replace the original field with it
					liveSchema.addField("roomid_tmp", long.class);
					// transform visits every stored MessageLive object and copies its roomid
					// value.
					liveSchema.transform(obj -> obj.set("roomid_tmp", obj.get("roomid")));
					// The old field is removed before the rename so the name roomid is free again.
					liveSchema.removeField("roomid");
					liveSchema.renameField("roomid_tmp", "roomid");
				}
			}

			//endregion
		}
	}
}
