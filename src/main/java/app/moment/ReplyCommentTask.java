package app.moment;

import app.api.Session;
import app.model2.BaseTaskListener;

/**
 * A page of a post's comments, as the post details read them (CommentListTask built with the post
 * id): the indent is the page size and the content the request's cursor.
 */
public class ReplyCommentTask extends CommentListTask {

	public ReplyCommentTask(Session client, String id, BaseTaskListener baseTaskListener) {
		super(client, id, baseTaskListener);
	}

	/**
	 * Sent as the page size of the request.
	 */
	public ReplyCommentTask setIndent(int indent) {
		this.setPageSize(indent);
		return this;
	}

	/**
	 * Sent as the request filter.
	 */
	public ReplyCommentTask setContent(String content) {
		this.setFilter(content);
		return this;
	}
}
