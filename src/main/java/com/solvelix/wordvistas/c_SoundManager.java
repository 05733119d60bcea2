/*
 * Static sound and music manager over 16 mixer channels. It caches sound data by name, including
 * randomly chosen numbered variations, and picks a channel by round-robin search with
 * priority-based takeover. It then plays, delays, retries or queues sounds for asynchronous
 * loading. m_Create must run before playback because it builds the maps, stacks, queues and
 * channel records. m_Update, called each frame with elapsed time, starts queued music, starts one
 * async load every few frames, fires delayed sounds, flushes the discard queue, trims the loose
 * sound pool and steps music fades. Pause and resume calls nest through a counter.
 */
package com.solvelix.wordvistas;

class c_SoundManager extends Object{
	
	static int m_finderChannel;
	static int m_finderUpdateNumber;
	// Returns true for a free channel; otherwise remembers the oldest channel that may be taken over.
	public static boolean m_CheckChannelOpen(int _channel,int _priority) {
		int _state=bb_soundmojo.g_EnChannelState(_channel);
		if(_state!=1) {
			return true;
		}
		// A busy channel becomes the fallback only if its priority is at or below the request and
		// it started on an earlier update than the current candidate; while m_finderChannel is -1
		// the first such channel is taken.
		if(m_channelInfo[_channel].m_priority<=_priority && (m_finderChannel<0 || m_channelInfo[_channel].m_updateNumber<m_finderUpdateNumber)) {
			m_finderChannel=_channel;
			m_finderUpdateNumber=m_channelInfo[_channel].m_updateNumber;
		}
		return false;
	}
	static String m_musicExtension;
	static String m_musicFolder;
	static c_StringMap8 m_banks;
	static c_StringMap9 m_sounds;
	static String m_soundExtension;
	static String m_soundFolder;
	static boolean m_soundOff;
	static c_ChannelInfo[] m_channelInfo;
	static c_Stack17 m_delayedSounds;
	static c_Stack17 m_delayedPool;
	static c_Stack18 m_discardQueue;
	public static int m_Create() {
		m_soundExtension=c_Util.m_SoundExtension();
		m_musicExtension=c_Util.m_MusicExtension();
		m_banks=new c_StringMap8().m_StringMap_new();
		m_sounds=new c_StringMap9().m_StringMap_new();
		m_delayedSounds=new c_Stack17().m_Stack_new();
		m_delayedPool=new c_Stack17().m_Stack_new();
		m_asyncQueue=new c_EnDeque().m_EnDeque_new();
		m_discardQueue=new c_Stack18().m_Stack_new();
		// m_FindChannel, m_StopSound and m_SetSoundlVolume index these records from 0 to 15.
		for(int i=0;i<16;i=i+1) {
			m_channelInfo[i]=new c_ChannelInfo().m_ChannelInfo_new();
		}
		return 0;
	}
	public static c_SoundData m_GetSound(String _name,int _index,boolean _isMunged,boolean _deferLoad,c_BankData _bank) {
		// An empty name maps to one shared placeholder entry with no sound, created on first
		// request.
		if(_name.compareTo("")==0) {
			c_SoundData _data=m_sounds.p_Get7(_name);
			if(_data==null) {
				_data=new c_SoundData().m_SoundData_new(null,"","");
				m_sounds.p_Add13(_name,_data);
			}
			return _data;
		}
		// The cache key is the munged name, so each variation, such as "hit_03", has its own
		// entry.
		String _munged_name=m_VariationNameMunge(_name,_index,_isMunged);
		c_SoundData _data2=m_sounds.p_Get7(_munged_name);
		if(_data2==null) {
			String _file=m_soundFolder+_munged_name+m_soundExtension;
			// Deferred entries are built from name and file alone, with no sound loaded here.
			// Otherwise the file is loaded now, unless only preloaded files are allowed; in that
			// case an empty entry is cached and reported.
			if(_deferLoad) {
				_data2=new c_SoundData().m_SoundData_new2(_munged_name,_file);
				m_sounds.p_Add13(_munged_name,_data2);
			} else {
				if(m_onlyAllowPreloadedFiles) {
					_data2=new c_SoundData().m_SoundData_new(null,_munged_name,_file);
					m_sounds.p_Add13(_munged_name,_data2);
					bb_std_lang.print("******** NON PRELOADED SOUND DETECTED: "+_file);
				} else {
					c_EnSound _sound=c_AssetManager.m_LoadSound(_file);
					_data2=new c_SoundData().m_SoundData_new(_sound,_munged_name,_file);
					m_sounds.p_Add13(_munged_name,_data2);
				}
			}
		} else {
			// A cached entry that was discarded is put back into use with p_PushUse, unless only
			// preloaded files are allowed.
			if(_data2.p_Discarded()) {
				if(m_onlyAllowPreloadedFiles) {
					bb_std_lang.print("******** DISCARDED and NOT PRELOADED SOUND DETECTED: "+_munged_name);
				} else {
					_data2.p_PushUse();
				}
			}
		}
		return _data2;
	}
	public static int m_AsyncReady() {
		return 0;
	}
	static float m_musicFadeDuration;
	static float m_musicFadeDelta;
	static float m_musicVolume;
	public static float m_GetMusicVolume() {
		return m_musicVolume;
	}
	static float m_musicTargetVolume;
	static boolean m_musicOff;
	static boolean m_nextMusicLoop;
	static String m_nextMusicName;
	static float m_soundVolume;
	public static int m_SetSoundVolume(float _volume) {
		m_soundVolume=_volume;
		return 0;
	}
	public static int m_LimitSoundRate2(String _soundName,int _rate) {
		// A positive rate registers the limit and resets the last-play time to 0, so the next play
		// is not blocked. Zero or a negative rate removes the limit.
		if(_rate>0) {
			m_limitSoundRate.p_Set5(_soundName,_rate);
			m_limitSoundTime.p_Set5(_soundName,0);
		} else {
			if(m_limitSoundRate.p_Contains(_soundName)) {
				m_limitSoundRate.p_Remove3(_soundName);
				m_limitSoundTime.p_Remove3(_soundName);
			}
		}
		return 0;
	}
	static c_EnStringMap m_limitSoundTime;
	static c_EnStringMap m_limitSoundRate;
	static boolean m_onlyAllowPreloadedFiles;
	static int m_prioritySoundCount;
	static int m_looseSoundPoolSize;
	static boolean m_autoDiscard;
	static c_EnList2 m_looseSoundPool;
	public static int m_AddLooseSoundToPool(c_EnNode2 _sound) {
		m_looseSoundPool.p_AddNodeFirst(_sound);
		return 0;
	}
	static int m_asyncSpacer;
	static boolean m_asyncPreLoad;
	static boolean m_asyncPlay;
	static int m_activeAsyncCount;
	static c_EnDeque m_asyncQueue;
	/**
	 * Null data is ignored; m_Update pops and loads one entry at a time.
	 */
	public static int m_AsyncQueue2(c_SoundData _sd) {
		if(_sd!=null) {
			m_asyncQueue.p_PushLast2(_sd);
		}
		return 0;
	}
	public static int m_AsyncStarted() {
		m_activeAsyncCount+=1;
		return 0;
	}
	public static int m_AsyncStopped() {
		m_activeAsyncCount-=1;
		return 0;
	}
	static int m_pauseAudioCounter;
	public static boolean m_AudioPaused() {
		return m_pauseAudioCounter>0;
	}
	public static boolean m_IsSoundOff() {
		return m_soundOff;
	}
	public static String m_MusicFolder3() {
		return m_musicFolder;
	}
	public static int m_MusicFolder2(String _folder) {
		m_musicFolder=_folder;
		return 0;
	}
	public static boolean m_IsMusicPlaying() {
		return bb_audio.g_MusicState()==1;
	}
	public static boolean m_SetSoundlVolume(c_SoundId _id,float _volume) {
		if(_id==null) {
			return false;
		}
		// The volume is applied only if p_Verify matches the channel record to the id's sound data
		// and update number, so a handle whose channel was reused returns false. The level is the
		// given volume times the global sound volume, capped at 1.
		if(_id.m_channel>=0 && _id.m_channel<16 && m_channelInfo[_id.m_channel].p_Verify(_id.m_soundData,_id.m_updateNumber)) {
			float _cVolume=_volume*m_soundVolume;
			if(_cVolume>1.0f) {
				_cVolume=1.0f;
			}
			bb_soundmojo.g_EnSetChannelVolume(_id.m_channel,_cVolume);
			return true;
		} else {
			return false;
		}
	}
	public static int m_AsyncPlay2() {
		m_asyncPlay=true;
		return 0;
	}
	public static int m_AsyncPreLoad2() {
		m_asyncPreLoad=true;
		return 0;
	}
	public static int m_PlayMusic(String _name,boolean _loop) {
		// Any queued next track and any track saved for resume are cleared first. While audio is
		// paused the request is only stored, and m_ResumeAudio starts it when the pause count
		// returns to 0.
		m_nextMusicName="";
		m_nextMusicLoop=false;
		m_resumeMusicName="";
		m_resumeMusicLoop=false;
		if(m_musicOff) {
			return 0;
		}
		if(m_pauseAudioCounter!=0) {
			m_resumeMusicName=_name;
			m_resumeMusicLoop=_loop;
		} else {
			int _value=0;
			if(_loop) {
				_value=1;
			}
			bb_audio.g_PlayMusic(m_musicFolder+_name+m_musicExtension,_value);
			bb_audio.g_SetMusicVolume(m_musicVolume);
		}
		return 0;
	}
	static String m_resumeMusicName;
	static boolean m_resumeMusicLoop;
	public static boolean m_StopSound(c_SoundId _id) {
		if(_id==null) {
			return false;
		}
		// A pending delayed play is cancelled by removing it from the delayed list and destroying
		// it, so it never reaches a channel.
		if(_id.m_delaySound!=null) {
			m_delayedSounds.p_RemoveEach6(_id.m_delaySound);
			_id.m_delaySound.p_Destroy();
			return true;
		}
		if(_id.m_channel>=0 && _id.m_channel<16 && m_channelInfo[_id.m_channel].p_Verify(_id.m_soundData,_id.m_updateNumber)) {
			bb_soundmojo.g_EnStopChannel(_id.m_channel);
			return true;
		} else {
			return false;
		}
	}
	static int m_lastChannel;
	// Searches round-robin from the last used channel, falling back to the oldest channel of lower or equal priority.
	public static int m_FindChannel(int _priority) {
		// The search starts just after the previous channel. For example, with m_lastChannel at 15
		// the first loop is skipped and the second scans 0 to 15. The fallback candidate is reset
		// here and filled in by m_CheckChannelOpen.
		int _i=m_lastChannel+1;
		m_finderChannel=-1;
		m_finderUpdateNumber=0;
		while(_i<=15) {
			if(m_CheckChannelOpen(_i,_priority)) {
				m_lastChannel=_i;
				return _i;
			}
			_i=_i+1;
		}
		_i=0;
		while(_i<=m_lastChannel) {
			if(m_CheckChannelOpen(_i,_priority)) {
				m_lastChannel=_i;
				return _i;
			}
			_i=_i+1;
		}
		if(m_finderChannel!=-1) {
			m_lastChannel=m_finderChannel;
			return m_finderChannel;
		}
		return -1;
	}
	public static c_SoundId m_DelaySound(String _name,float _delay,int _priority,int _variations,boolean _wantId,int _retryCount,c_SoundId _id,c_SoundData _retryData) {
		// The play runs once m_Update has counted _delay down through its _dt steps. If an id is
		// wanted, the caller's id (or a new one on channel -1) is returned at once and later
		// receives the real channel through p_Copy.
		if(_wantId) {
			if(_id==null) {
				_id=c_SoundId.m_Create(-1,null,0);
			}
		} else {
			_id=null;
		}
		c_DelaySound _delayed=null;
		if(m_delayedPool.p_IsEmpty()) {
			_delayed=new c_DelaySound().m_DelaySound_new(_name,_delay,_variations,_priority,_id,_retryCount,_retryData);
		} else {
			_delayed=m_delayedPool.p_Pop().p_Set35(_name,_delay,_variations,_priority,_id,_retryCount,_retryData);
		}
		m_delayedSounds.p_Push206(_delayed);
		return _id;
	}
	public static c_SoundId m_PlaySound(c_SoundData _sound,float _volume,int _priority,boolean _wantId,boolean _loop,int _retryCount,boolean _stripIndex) {
		if(m_soundOff) {
			return null;
		}
		if(m_pauseAudioCounter!=0) {
			return null;
		}
		int _updateNumber=c_EngineApp.m_GetUpdateNumber();
		float _cVolume=m_soundVolume*_volume;
		if(_cVolume>1.0f) {
			_cVolume=1.0f;
		}
		if(_sound==null) {
			return null;
		}
		// The same sound data plays at most once per update; a second request in the same frame
		// returns null.
		if(_sound.m_updateNumber==_updateNumber) {
			return null;
		}
		_sound.m_updateNumber=_updateNumber;
		// Tracks the sound in the loose pool only when a pool size is set.
		if(m_looseSoundPoolSize>0) {
			_sound.p_AddLooseSound();
		}
		// With status 2 the sound plays now, with status 1 playback is handed to p_PlayWhenLoaded,
		// and with status 4 the file is only reported; any other status returns null.
		if(_sound.m_status==2) {
			String _soundName=_sound.m_name;
			if(_stripIndex) {
				_soundName=m_VariationNameUnMunge(_soundName);
			}
			// Rate limit example: with rate 200 and the last play at 1000 ms, requests are blocked
			// until 1200 ms. An allowed play records the current time.
			if(m_limitSoundRate.p_Contains(_soundName)) {
				int _rate=m_limitSoundRate.p_Get7(_soundName);
				int _time=m_limitSoundTime.p_Get7(_soundName);
				if(_time>0) {
					int _current=bb_app.g_Millisecs();
					if(_current-_time<_rate) {
						return null;
					}
				}
				m_limitSoundTime.p_Set5(_soundName,bb_app.g_Millisecs());
			}
			int _targetChannel=m_FindChannel(_priority);
			if(_targetChannel<0) {
				return null;
			}
			// The chosen channel may be a busy one being taken over, so it is stopped and reset to
			// the new volume and centre pan before playing.
			bb_soundmojo.g_EnStopChannel(_targetChannel);
			bb_soundmojo.g_EnSetChannelVolume(_targetChannel,_cVolume);
			bb_soundmojo.g_EnSetChannelPan(_targetChannel,0.0f);
			int _error=0;
			if(_loop) {
				_error=bb_soundmojo.g_EnPlaySound(_sound.m_sound,_targetChannel,1);
			} else {
				_error=bb_soundmojo.g_EnPlaySound(_sound.m_sound,_targetChannel,0);
			}
			// A failed start is retried after a 0.1 delay with the counter raised, giving up once
			// it reaches 10. The returned id has channel -1 until a retry succeeds.
			if(_error!=0) {
				if(_retryCount>=10) {
					return null;
				}
				c_SoundId _id2=null;
				if(_wantId) {
					_id2=c_SoundId.m_Create(-1,_sound,0);
				}
				m_DelaySound(_sound.m_name,0.1f,_priority,0,_wantId,_retryCount+1,_id2,_sound);
				return _id2;
			}
			// Records the sound and priority on the channel, for later takeover checks and id
			// verification.
			m_channelInfo[_targetChannel].p_Set36(_sound,_priority);
			if(_wantId) {
				return c_SoundId.m_Create(_targetChannel,_sound,_updateNumber);
			} else {
				return null;
			}
		} else {
			if(_sound.m_status==1) {
				c_SoundId _id3=null;
				if(_wantId) {
					_id3=c_SoundId.m_Create(-1,_sound,0);
				}
				// The async queue is reordered by p_Move4 using m_prioritySoundCount, which counts
				// play-requested sounds and is lowered by m_Update each time it pops one.
				_sound.p_PlayWhenLoaded(_id3,_priority,_cVolume,_loop);
				if(m_asyncQueue!=null) {
					m_asyncQueue.p_Move4(_sound,m_prioritySoundCount);
				}
				m_prioritySoundCount+=1;
				return _id3;
			}
			if(_sound.m_status==4) {
				bb_std_lang.print("******** UN-LOADED SOUND DETECTED: "+_sound.m_file);
			}
		}
		return null;
	}
	public static c_SoundId m_PlaySound2(String _name,int _numSamples,float _volume,int _priority,boolean _wantId,boolean _loop) {
		if(m_soundOff) {
			return null;
		}
		if(m_pauseAudioCounter!=0) {
			return null;
		}
		c_SoundData _sound=m_GetSound(_name,_numSamples,false,m_asyncPlay,null);
		if(_sound==null) {
			return null;
		}
		// With variations the name is stripped of its suffix before the rate-limit lookup, so all
		// variations share one limit.
		return m_PlaySound(_sound,_volume,_priority,_wantId,_loop,0,_numSamples>0);
	}
	// Appends a two-digit variation suffix, picked at random unless already chosen.
	public static String m_VariationNameMunge(String _name,int _sampleCount,boolean _variationAlreadyChosen) {
		if(_sampleCount>0) {
			if(!_variationAlreadyChosen) {
				// The truncated random value falls in 1..n; for example, 3 samples gives 1, 2 or
				// 3. Index 12 becomes "_12" and index 3 becomes "_03".
				_sampleCount=(int)(bb_random.g_Rnd2(1.0f,(float)(_sampleCount+1)));
			}
			if(_sampleCount>9) {
				_name=_name+"_"+String.valueOf(_sampleCount);
			} else {
				_name=_name+"_0"+String.valueOf(_sampleCount);
			}
		}
		return _name;
	}
	public static String m_VariationNameUnMunge(String _name) {
		// Removes the text from the last underscore on, so "hit_03" becomes "hit". A name with no
		// underscore, or with one only at position 0, is returned unchanged.
		int _index=_name.lastIndexOf("_");
		if(_index>0) {
			return bb_std_lang.slice(_name,0,_index);
		}
		return _name;
	}
	public static int m_PreloadSound(String _name,int _numSamples,boolean _nonDiscardable) {
		// Variations 1..n are each loaded with the index treated as already chosen; with no
		// variations only the bare name is loaded.
		if(_numSamples>0) {
			int _i=1;
			while(_i<=_numSamples) {
				c_SoundData _sound=m_GetSound(_name,_i,true,m_asyncPreLoad,null);
				if(_sound!=null) {
					if(_nonDiscardable) {
						_sound.p_NonDiscardable(true);
					}
				}
				_i=_i+1;
			}
		} else {
			c_SoundData _sound2=m_GetSound(_name,0,false,m_asyncPreLoad,null);
			if(_sound2!=null) {
				if(_nonDiscardable) {
					_sound2.p_NonDiscardable(true);
				}
			}
		}
		return 0;
	}
	public static int m_SoundFolder2(String _folder){
		m_soundFolder=_folder;
		return 0;
	}
	public static String m_SoundFolder3(){
		return m_soundFolder;
	}
	public static int m_TurnSoundOff(boolean _off){
		m_soundOff=_off;
		// Turning sound off stops all 16 channels; turning it back on restarts nothing.
		if(_off) {
			for(int _i=0;_i<16;_i=_i+1) {
				bb_soundmojo.g_EnStopChannel(_i);
			}
		}
		return 0;
	}
	public static int m_TurnMusicOff(boolean _off){
		m_musicOff=_off;
		if(_off) {
			m_StopMusic();
		}
		return 0;
	}
	public static int m_SetMusicVolume(float _volume){
		// Setting the volume directly cancels any fade in progress.
		m_musicFadeDuration=0.0f;
		m_musicVolume=_volume;
		bb_audio.g_SetMusicVolume(_volume);
		return 0;
	}
	public static int m_StopMusic(){
		bb_audio.g_StopMusic();
		m_nextMusicName="";
		m_nextMusicLoop=false;
		return 0;
	}
	public static int m_Update(float _dt){
		if(m_sounds==null) {
			return 0;
		}
		// A queued next track starts once the current music has stopped.
		if(m_nextMusicName.length()!=0 && !m_IsMusicPlaying()) {
			m_PlayMusic(m_nextMusicName,m_nextMusicLoop);
		}
		if(!m_asyncQueue.p_IsEmpty()) {
			// One async load starts every third update: the spacer is reset to 3 on each pop and
			// decremented on each frame while the queue has items, so it goes 2, 1, 0 before the
			// next pop.
			if(m_asyncSpacer<=0) {
				m_asyncSpacer=3;
				c_SoundData _data=m_asyncQueue.p_PopFirst();
				if(_data!=null) {
					_data.p_AsyncLoad();
				}
				if(m_prioritySoundCount>0) {
					m_prioritySoundCount-=1;
				}
			}
			m_asyncSpacer-=1;
		}
		// Iterates backwards, so removing index _i does not shift entries still to be visited.
		int _i=m_delayedSounds.p_Length()-1;
		while(_i>=0) {
			c_DelaySound _delayed=m_delayedSounds.p_Get8(_i);
			_delayed.m_timer-=_dt;
			if(_delayed.m_timer<=0.0f) {
				// Only an id still linked to this entry receives the result. The new id's fields
				// are copied into it and the temporary id goes back to the pool.
				if(_delayed.m_soundId!=null && _delayed.m_soundId.m_delaySound==_delayed) {
					c_SoundId _id=null;
					if(_delayed.m_retrySoundData==null) {
						_id=m_PlaySound2(_delayed.m_name,_delayed.m_variations,1.0f,_delayed.m_priority,true,false);
					} else {
						_id=m_PlaySound(_delayed.m_retrySoundData,1.0f,_delayed.m_priority,true,false,_delayed.m_retryCounter,false);
					}
					if(_id!=null) {
						_delayed.m_soundId.p_Copy(_id);
						_id.p_Destroy();
					}
				} else {
					if(_delayed.m_retrySoundData==null) {
						m_PlaySound2(_delayed.m_name,_delayed.m_variations,1.0f,_delayed.m_priority,false,false);
					} else {
						m_PlaySound(_delayed.m_retrySoundData,1.0f,_delayed.m_priority,false,false,_delayed.m_retryCounter,false);
					}
				}
				m_delayedPool.p_Push206(_delayed);
				m_delayedSounds.p_Remove(_i);
				_delayed.p_Destroy();
			}
			_i=_i-1;
		}
		if(!m_discardQueue.p_IsEmpty()) {
			c_Enumerator4 _enumerator=m_discardQueue.p_ObjectEnumerator();
			while(_enumerator.p_HasNext()) {
				_enumerator.p_NextObject().p_Discard();
			}
			m_discardQueue.p_Clear();
		}
		if(m_looseSoundPoolSize>0) {
			// Each p_RemoveLooseSound call must shrink the list for this loop to end. The tail is
			// evicted, and new sounds are added at the head.
			while(m_looseSoundPool.p_Length()>m_looseSoundPoolSize) {
				m_looseSoundPool.p_Last().p_RemoveLooseSound();
			}
		}
		if(m_musicFadeDuration>0.0f) {
			m_musicFadeDuration-=_dt;
			// The volume moves by m_musicFadeDelta per unit of _dt, clamped to 0..1. When the
			// duration runs out, the target volume is set exactly.
			m_musicVolume=bb_math.g_Max2(0.0f,bb_math.g_Min2(1.0f,m_GetMusicVolume()+m_musicFadeDelta*_dt));
			bb_audio.g_SetMusicVolume(m_musicVolume);
			if(m_musicFadeDuration<=0.0f) {
				m_SetMusicVolume(m_musicTargetVolume);
			}
		}
		return 0;
	}
	public static int m_DiscardAllPossible(){
		if(m_sounds!=null) {
			c_NodeEnumerator6 _enumerator=m_sounds.p_ObjectEnumerator();
			while(_enumerator.p_HasNext()) {
				_enumerator.p_NextObject().p_Value().p_Discard();
			}
		}
		return 0;
	}
	public static int m_ResumeAudio(){
		// Pause calls nest, so only the resume that brings the counter to 0 restarts audio. It
		// starts music requested while paused or resumes the paused track, then resumes channels 0
		// to 30.
		if(m_pauseAudioCounter>0) {
			m_pauseAudioCounter-=1;
			if(m_pauseAudioCounter==0) {
				if(m_resumeMusicName.length()!=0) {
					int _value=0;
					if(m_resumeMusicLoop) {
						_value=1;
					}
					bb_audio.g_PlayMusic(m_musicFolder+m_resumeMusicName+m_musicExtension,_value);
					bb_audio.g_SetMusicVolume(m_musicVolume);
					m_resumeMusicName="";
					m_resumeMusicLoop=false;
				} else {
					bb_audio.g_ResumeMusic();
				}
				for(int _i=0;_i<31;_i=_i+1) {
					bb_audio.g_ResumeChannel(_i);
				}
			}
		}
		return 0;
	}
	public static int m_PauseAudio(){
		m_pauseAudioCounter+=1;
		// Only the first of nested pauses clears the saved music and pauses music and channels 0
		// to 30.
		if(m_pauseAudioCounter==1) {
			m_resumeMusicName="";
			m_resumeMusicLoop=false;
			bb_audio.g_PauseMusic();
			for(int _i=0;_i<31;_i=_i+1) {
				bb_audio.g_PauseChannel(_i);
			}
		}
		return 0;
	}
	public static int m_FilesPreLoading(){
		// Counts files waiting in the async queue plus loads still in progress.
		return m_asyncQueue.p_Length()+m_activeAsyncCount;
	}
	public static int m_DiscardQueue2(c_SoundData _value){
		if(_value!=null) {
			m_discardQueue.p_Push209(_value);
		}
		return 0;
	}
	public static int m_RemoveLooseSoundFromPool(c_EnNode2 _sound){
		m_looseSoundPool.p_RemoveNode8(_sound);
		return 0;
	}
	public static int m_OnResume(){return 0;}
	public static int m_OnSuspend(){return 0;}
}
