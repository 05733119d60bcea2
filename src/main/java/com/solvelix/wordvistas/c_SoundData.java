/*
 * Tracks one named sound through a status code. Status 1 means a load is pending, 2 means a sound
 * is held, 3 means loading failed, and 4 means it was discarded. A use count governs when the
 * sound may be discarded. p_Load either adopts an existing sound, loads now when the sound manager
 * is ready, or queues itself for a later p_AsyncLoad or completion callback. On success it takes
 * one use and plays any requests queued by p_PlayWhenLoaded. p_PopUse reaching zero leads to
 * p_AutoDiscard, and p_PushUse on a discarded sound reloads it.
 */
package com.solvelix.wordvistas;

class c_SoundData implements c_IOnEnLoadSoundComplete {
	int m_status = 0;
	int m_useCount = 0;
	boolean m_discardable = true;
	c_EnSound m_sound = null;
	c_EnNode2 m_looseFileNode = null;
	c_BankData m_bankData = null;
	String m_file = "";
	c_Stack22 m_playOnLoadStack = null;
	String m_name = "";
	int m_updateNumber = -1;
	/**
	 * Status is 2 when a sound is supplied, else 3, so a null sound is treated as a failed load.
	 */
	public final c_SoundData m_SoundData_new(c_EnSound t_sound, String t_name, String t_file) {
		this.m_sound = t_sound;
		this.m_name = t_name;
		this.m_file = t_file;
		if (t_sound != null) {
			this.m_status = 2;
		} else {
			this.m_status = 3;
		}
		return this;
	}
	/**
	 * Starts loading at once; see p_Load.
	 */
	public final c_SoundData m_SoundData_new2(String t_name, String t_file) {
		this.m_name = t_name;
		this.m_file = t_file;
		this.p_Load();
		return this;
	}
	/**
	 * Sounds from bank data keep status 0. p_Load and p_AsyncLoad never load them.
	 */
	public final c_SoundData m_SoundData_new3(String t_name, c_BankData t_bankData) {
		this.m_name = t_name;
		this.m_bankData = t_bankData;
		return this;
	}
	/**
	 * Only discardable sounds join the loose pool. Its node is created once, and a use is added
	 * only while the node is detached, so being in the pool counts as at most one use.
	 */
	public final int p_AddLooseSound() {
		if (this.m_discardable) {
			if (this.m_looseFileNode == null) {
				this.m_looseFileNode = new c_EnNode2().m_EnNode_new(this);
			}
			if (this.m_looseFileNode.p_Detached()) {
				this.p_PushUse();
			}
			c_SoundManager.m_AddLooseSoundToPool(this.m_looseFileNode);
		}
		return 0;
	}
	public final int p_AsyncLoad() {
		// Acts only on a pending load of a file-based sound.
		if (this.m_status != 1) {
			return 0;
		}
		if (this.m_bankData != null) {
			return 0;
		}
		this.m_sound = c_AssetManager.m_LoadSound(this.m_file);
		if (this.m_sound != null) {
			this.m_status = 2;
			this.p_PushUse();
			if (this.m_playOnLoadStack != null) {
				this.p_DoPlayWhenLoaded();
			}
		} else {
			this.m_status = 3;
		}
		return 0;
	}
	public final int p_AutoDiscard() {
		// Already discarded and non-discardable sounds are left alone. A held sound goes to the
		// manager's discard queue, while one without a sound is discarded at once.
		if (this.m_status == 4 || this.m_discardable == false) {
			return 0;
		}
		if (this.m_sound != null) {
			c_SoundManager.m_DiscardQueue2(this);
		} else {
			this.p_Discard();
		}
		return 0;
	}
	public final int p_Discard() {
		// Refuses while in use, when not discardable, or after a failed load, so a failed sound
		// keeps status 3.
		if (this.m_status == 3 || this.m_useCount != 0 || this.m_discardable == false) {
			return 0;
		}
		if (this.m_sound != null) {
			this.m_sound.p_Discard();
		}
		this.m_sound = null;
		if (this.m_looseFileNode != null) {
			this.p_RemoveLooseSound();
		}
		this.m_status = 4;
		return 0;
	}
	public final boolean p_Discarded() {
		return this.m_status == 4;
	}
	public final int p_DoPlayWhenLoaded() {
		// Each queued request is played and destroyed. When a request carries a caller's sound id,
		// the new id is copied into it and the temporary one destroyed. The stack is then
		// destroyed and set to null, so later loads do not replay it.
		while (this.m_playOnLoadStack.p_IsEmpty() == false) {
			c_PlaySoundOnLoadData t_pslod = this.m_playOnLoadStack.p_Pop();
			if (t_pslod.m_soundId != null) {
				c_SoundId t_si = c_SoundManager.m_PlaySound(this, t_pslod.m_volume, t_pslod.m_priority, true, t_pslod.m_looping, 0, false);
				if (t_si != null) {
					t_pslod.m_soundId.p_Copy(t_si);
					t_si.p_Destroy();
				}
			} else {
				c_SoundManager.m_PlaySound(this, t_pslod.m_volume, t_pslod.m_priority, false, t_pslod.m_looping, 0, false);
			}
			t_pslod.p_Destroy();
		}
		c_PlaySoundOnLoadData.m_DestroyStack(this.m_playOnLoadStack);
		this.m_playOnLoadStack = null;
		return 0;
	}
	public final int p_Load() {
		// An already held sound only needs its status and use restored. Bank sounds return without
		// change. Otherwise the load runs now or is queued, depending on the manager.
		if (this.m_sound != null) {
			this.m_status = 2;
			this.p_PushUse();
		} else {
			if (this.m_bankData != null) {
				return 0;
			} else {
				this.m_status = 1;
				if (c_SoundManager.m_AsyncReady() != 0) {
					this.p_AsyncLoad();
				} else {
					c_SoundManager.m_AsyncQueue2(this);
				}
			}
		}
		return 0;
	}
	public final int p_NonDiscardable(boolean t_discardable) {
		// The argument means "non-discardable", so it is negated. Passing true clears
		// m_discardable. Turning discardable back on with no uses tries to discard, and turning it
		// off on a discarded sound reloads it.
		t_discardable = t_discardable == false;
		if (this.m_discardable == t_discardable) {
			return 0;
		}
		this.m_discardable = t_discardable;
		if (this.m_discardable == true) {
			if (this.m_useCount == 0 && this.m_status != 3) {
				this.p_AutoDiscard();
			}
		} else {
			if (this.m_status == 4) {
				this.p_Load();
			}
		}
		return 0;
	}
	@Override
	public final void p_OnEnLoadSoundComplete(c_EnSound t_s, String t_filePath) {
		// The manager is told the async load ended before the status check, even when a completed
		// load no longer applies. Results that arrive when the status is no longer 1 are ignored.
		c_SoundManager.m_AsyncStopped();
		if (this.m_status == 1) {
			if (t_s != null) {
				this.m_sound = t_s;
				this.m_status = 2;
				this.p_PushUse();
				if (this.m_playOnLoadStack != null) {
					this.p_DoPlayWhenLoaded();
				}
			} else {
				this.m_status = 3;
			}
		}
	}
	public final int p_PlayWhenLoaded(c_SoundId t_gsi, int t_priority, float t_volume, boolean t_looping) {
		// Requests are queued only while a load is pending; in any other status this returns
		// without queuing.
		if (this.m_status != 1) {
			return 0;
		}
		if (this.m_playOnLoadStack == null) {
			this.m_playOnLoadStack = c_PlaySoundOnLoadData.m_CreateStack();
		}
		this.m_playOnLoadStack.p_Push236(c_PlaySoundOnLoadData.m_Create(t_gsi, t_priority, t_volume, t_looping));
		return 0;
	}
	public final int p_PopUse() {
		if (this.m_useCount > 0) {
			this.m_useCount -= 1;
			if (this.m_useCount == 0) {
				// When the count reaches zero, discard is attempted only if the manager's
				// auto-discard flag is on and the load did not fail.
				if (this.m_status == 3 || c_SoundManager.m_autoDiscard == false) {
					return 0;
				}
				this.p_AutoDiscard();
			}
		}
		return 0;
	}
	public final int p_PushUse() {
		// Failed sounds never gain uses. A discarded one is reloaded on its next use.
		if (this.m_status != 3) {
			this.m_useCount += 1;
			if (this.m_status == 4) {
				this.p_Load();
			}
		}
		return 0;
	}
	public final int p_RemoveLooseSound() {
		// Leaving the pool drops the count to at most 1 and then releases one use, so any
		// remaining uses are cleared together, which can trigger auto-discard.
		if (this.m_looseFileNode == null || this.m_looseFileNode.p_Detached() == true) {
			return 0;
		}
		c_SoundManager.m_RemoveLooseSoundFromPool(this.m_looseFileNode);
		if (this.m_useCount > 1) {
			this.m_useCount = 1;
		}
		this.p_PopUse();
		return 0;
	}
	public final String p_ToString() {
		return this.m_name;
	}

	public final c_SoundData m_SoundData_new4() {
		return this;
	}
}
