/*
 * SQLite implementation of the group contract. Groups form a tree through parentId, where the
 * empty string marks the root level. Exhibitors join groups through ExhibitorGroupLinks.
 */
package com.dralatix.conference.exhibitors.group.dao;

import android.database.*;

import com.dralatix.conference.exhibitors.group.model.*;
import com.dralatix.quickstart.configuration.*;
import com.dralatix.quickstart.localization.*;

public class ExhibitorGroupDAOImpl implements ExhibitorGroupDAO {

	private QPContext mQPContext;

	public ExhibitorGroupDAOImpl(QPContext qpContext, L localeManager) {
		mQPContext = qpContext;
	}

	@Override
	public QPExhibitorGroup init(long id) {
		try (Cursor c = mQPContext.query("SELECT groupId, title FROM ExhibitorGroups WHERE _id = ?", String.valueOf(id))) {
			// Columns are read by position: 0 is groupId and 1 is title, in the order selected.
			return c.moveToFirst() ? new QPExhibitorGroup(c.getString(0), c.getString(1)) : null;
		}
	}

	@Override
	public boolean isValidData(Cursor c) {
		return c.getColumnIndex("groupId") >= 0;
	}

	@Override
	public Cursor getRootLevelGroups() {
		// Roots are groups whose parentId is exactly "". A NULL parentId does not match, so such
		// rows are never roots.
		return getGroupsListWithin("");
	}

	@Override
	public Cursor getGroupsListWithin(String groupId) {
		return mQPContext.query("SELECT * FROM ExhibitorGroups WHERE parentId = ? ORDER BY sortOrder", groupId);
	}

	@Override
	public Cursor getExhibitorsInGroup(String groupId) {
		// Only e.* is returned, so rows keep the Exhibitors shape that ExhibitorDAO.init and the
		// adapters read.
		return mQPContext.query("SELECT e.* FROM Exhibitors e JOIN ExhibitorGroupLinks USING (exhibitorId) WHERE groupId = ? ORDER BY title", groupId);
	}

	@Override
	public Cursor searchExhibitorsWithin(String groupId, String text) {
		// The recursive CTE starts from the given id and keeps adding every groupId whose parentId
		// is already in the tree; UNION drops repeats, so a cycle still ends. Example: g1 with
		// child g2 and grandchild g3 gives the tree {g1, g2, g3}. The text is wrapped in %, so
		// LIKE matches it anywhere in the title, ignoring ASCII case; % or _ typed by the user
		// also act as wildcards. With "" the group test is true for every exhibitor.
		return mQPContext.query("WITH RECURSIVE tree(id) AS (SELECT ? UNION SELECT groupId FROM ExhibitorGroups, tree WHERE parentId = id)"
				+ " SELECT * FROM Exhibitors WHERE title LIKE ? AND (? = '' OR exhibitorId IN"
				+ " (SELECT exhibitorId FROM ExhibitorGroupLinks WHERE groupId IN tree)) ORDER BY title", groupId, "%" + text + "%", groupId);
	}
}
