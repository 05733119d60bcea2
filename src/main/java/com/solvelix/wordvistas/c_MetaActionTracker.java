/*
 * Records one edit to data in a Firebase database so that it can be replayed or reverted.
 * Constructors capture target paths and before/after values from a c_EditGameData. p_ReDo writes
 * the new state and p_Undo the old one, with m_data.m_type choosing the branch: 2 and 4 are ints,
 * 3 floats, 0 strings, 1 booleans and 5 rows of JSON objects. Every write passes null and 0 as its
 * trailing arguments.
 */
package com.solvelix.wordvistas;

class c_MetaActionTracker
{
	/**
	 * Captures only the value pair matching the data type. For example, a float edit (type 3)
	 * keeps the current float and p_NextFloatVal and ignores the int and string arguments, while
	 * any other type keeps only the path.
	 */
	public final c_MetaActionTracker m_MetaActionTracker_new(c_EditGameData p_Data,int p_NextIntVal,float p_NextFloatVal,String p_NextStringVal) {
		m_data = p_Data.m_data;
		m_setPath = p_Data.m_path;
		if (m_data.m_type == 2 || m_data.m_type == 4) {
			m_intVal = p_Data.m_intVal;
			m_nextIntVal = p_NextIntVal;
		} else
		if (m_data.m_type == 3) {
			m_floatVal = p_Data.m_floatVal;
			m_nextFloatVal = p_NextFloatVal;
		} else
		if (m_data.m_type == 0) {
			m_stringVal = p_Data.m_stringVal;
			m_nextStringVal = p_NextStringVal;
		} else
		if (m_data.m_type == 1) {
			// Only the old boolean is kept, and redo writes its negation, so this relies on the
			// edit having toggled the value.
			m_boolVal = p_Data.m_boolVal;
			// Add next val if needed - in some cases not necessary
		}
		return this;
	}
	/**
	 * Row edit with paths: m_setPath takes the copy-to path, m_removePath the delete path, and
	 * m_jsonObj the old data. m_modifyPath stays empty, so the modify step is skipped.
	 */
	public final c_MetaActionTracker m_MetaActionTracker_new2(c_EditGameData p_Data,String p_CopyToPath,String p_DeletePath,c_EnJsonObject p_OldData,String p_CopyFromPath) {
		m_data = p_Data.m_data;
		m_setPath = p_CopyToPath;
		m_removePath = p_DeletePath;
		m_jsonObj = p_OldData;
		m_copyPath = p_CopyFromPath;
		return this;
	}
	/**
	 * Row modification: only m_modifyPath and the old and new objects are set. The empty m_setPath
	 * and m_removePath make redo and undo run only the modify step.
	 */
	public final c_MetaActionTracker m_MetaActionTracker_new3(c_EditGameData p_Data,String p_rowNextObjStr,c_EnJsonObject p_rowObjStr,c_EnJsonObject p_NextRowObjStr) {
		m_data = p_Data.m_data;
		m_modifyPath = p_rowNextObjStr;
		m_jsonObj = p_rowObjStr;
		m_nextJsonObj = p_NextRowObjStr;
		return this;
	}
	public final c_MetaActionTracker m_MetaActionTracker_new4() {
		return this;
	}
	public final int p_ReDo() {
		if (m_data.m_type == 2) {
			// Integer
			if (m_setPath.length() == 0) return 0;
			c_Firebase.m_Database2().p_Child(m_setPath).p_Set67(m_nextIntVal, null, 0);
		} else
		if (m_data.m_type == 4) {
			// Enum
			if (m_setPath.length() == 0) return 0;
			c_Firebase.m_Database2().p_Child(m_setPath).p_Set67(m_nextIntVal, null, 0);
		} else
		if (m_data.m_type == 3) {
			// Float
			if (m_setPath.length() != 0) {
				c_Firebase.m_Database2().p_Child(m_setPath).p_Set69(m_nextFloatVal, null, 0);
			}
		} else 
		if (m_data.m_type == 1) {
			// Bool
			if (m_setPath.length() != 0) {
				c_Firebase.m_Database2().p_Child(m_setPath).p_Set70(!m_boolVal,null,0);
			}
		} else 
 		if (m_data.m_type == 0) {
 			// String
 			if (m_setPath.length() != 0) {
 				c_Firebase.m_Database2().p_Child(m_setPath).p_Set66(m_nextStringVal,null,0);
 			}
		} else
		if (m_data.m_type == 5) {
			// Row
			if (m_setPath.length() != 0) {
				// Row redo removes the data at m_setPath, then writes m_jsonObj at m_removePath.
				// When no object was captured, it copies from m_copyPath to m_removePath instead.
				c_Firebase.m_Database2().p_Child(m_setPath).p_Remove4(null,0);
			}
			if (m_removePath.length() != 0) {
				if (m_jsonObj != null) {
					c_Firebase.m_Database2().p_Child(m_removePath).p_Set64(m_jsonObj,null,0);
				} else {
					if (m_copyPath.length() != 0) {
						(new c_CopyFirebaseData()).m_CopyFirebaseData_new(m_copyPath,m_removePath,false);
					}
				}
			}
			// Writes m_nextJsonObj, while undo writes m_jsonObj at the same path, so the two calls
			// swap the row between its new and old contents.
			if (m_modifyPath.length() != 0) {
				c_Firebase.m_Database2().p_Child(m_modifyPath).p_Set64(m_nextJsonObj,null,0);
			}
		}

		return 0;
	}
	public final int p_Undo() {
		if (m_data.m_type == 2) {
			// Integer
			if (m_setPath.length() == 0) return 0;
			c_Firebase.m_Database2().p_Child(m_setPath).p_Set67(m_intVal, null, 0);
		} else 
		if (m_data.m_type == 4) {
			// Enum
			if (m_setPath.length() == 0) return 0;
			c_Firebase.m_Database2().p_Child(m_setPath).p_Set67(m_intVal, null, 0);
		} else 
		if (m_data.m_type == 3) {
			// Float
			if (m_setPath.length() != 0) {
				c_Firebase.m_Database2().p_Child(m_setPath).p_Set69(m_floatVal, null, 0);
			}
		} else 
		if (m_data.m_type == 1) {
			// Bool
			if (m_setPath.length() != 0) {
				c_Firebase.m_Database2().p_Child(m_setPath).p_Set70(m_boolVal,null,0);
			}
		} else 
		if (m_data.m_type == 0) {
			// String
			if (m_setPath.length() != 0) {
				c_Firebase.m_Database2().p_Child(m_setPath).p_Set66(m_stringVal,null,0);
			}
		} else 
		if (m_data.m_type == 5) {
			// Row
			if (m_setPath.length() != 0) {
				// Mirrors redo for rows by writing m_jsonObj back at m_setPath and then removing
				// m_removePath.
				c_Firebase.m_Database2().p_Child(m_setPath).p_Set64(m_jsonObj,null,0);
			}
			if (m_removePath.length() != 0) {
				c_Firebase.m_Database2().p_Child(m_removePath).p_Remove4(null,0);
			}
			if (m_modifyPath.length() != 0) {
				c_Firebase.m_Database2().p_Child(m_modifyPath).p_Set64(m_jsonObj,null,0);
			}
		}
		return 0;
	}
	/**
	 * Set by every constructor except m_MetaActionTracker_new4. Its m_type selects the branch in
	 * p_ReDo and p_Undo.
	 */
	c_MetaData m_data = null;
	String m_setPath = "";
	int m_intVal = 0;
	int m_nextIntVal = 0;
	float m_floatVal = 0.0f;
	float m_nextFloatVal = 0.0f;
	String m_stringVal = "";
	String m_nextStringVal = "";
	boolean m_boolVal = false;
	String m_removePath = "";
	c_EnJsonObject m_jsonObj = null;
	String m_copyPath = "";
	String m_modifyPath = "";
	c_EnJsonObject m_nextJsonObj = null;
}
