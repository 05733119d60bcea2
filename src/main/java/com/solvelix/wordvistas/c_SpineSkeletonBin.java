/*
 * Parses a binary skeleton stream into a skeleton data object, in this order: version, bones,
 * slots, the default and named skins with their region attachments, event definitions, and then
 * animations. A Setup method must run first, through new2 or new3, because ReadSkeletonData
 * returns null while no attachment loader is set. The version parsed there is kept in m_version
 * and gates optional sections, both in that method and in ReadAnimation. IK constraints, transform
 * constraints, flip timelines and deform timelines are read only to move the stream past them. A
 * stream exception raised while parsing is printed and yields null.
 */
package com.solvelix.wordvistas;

class c_SpineSkeletonBin {
	c_SpineAttachmentLoader m_attachmentLoader = null;
	c_SpineFileLoader m_fileLoader = null;
	float m_scale = 1.0f;
	/**
	 * Encoded as major*1000 + minor*100 + patch, so "2.1.27" becomes 2127 and "3.0.11" becomes
	 * 3011.
	 */
	int m_version = 0;

	public static float m_ReadColor(c_SpineFileStream buffer) {
		int v = buffer.p_ReadByte();
		// bytes are signed; map them back to 0..255
		if(v < 0){
			v = 256 + v;
		}
		// For example, byte -128 becomes 128 and gives about 0.502, while -1 becomes 255 and gives
		// 1.0.
		return (float)v / 255.0f;
	}
	
	
	/**
	 * Leaves both loaders null, so ReadSkeletonData returns null until a Setup method has run.
	 */
	public final c_SpineSkeletonBin m_SpineSkeletonBin_new() {
		return this;
	}
	
	/**
	 * Wraps the atlas in an atlas attachment loader through Setup6, which throws on a null atlas
	 * or file loader.
	 */
	public final c_SpineSkeletonBin m_SpineSkeletonBin_new2(c_SpineAtlas atlas,c_SpineFileLoader fileLoader) {
		p_Setup6(atlas,fileLoader);
		return this;
	}
	
	public final c_SpineSkeletonBin m_SpineSkeletonBin_new3(c_SpineAttachmentLoader attachmentLoader,c_SpineFileLoader fileLoader) {
		p_Setup5(attachmentLoader,fileLoader);
		return this;
	}
	
	/**
	 * Reads sections in a fixed order: slot timelines, bone timelines, IK (1917 and later),
	 * deform, two counts for 2018 to 2019, draw order, then events. The duration is the largest
	 * last-frame time among the built timelines. The method relies on m_version already being set
	 * by ReadSkeletonData.
	 */
	public final int p_ReadAnimation(String name,c_SpineFileStream buffer,c_SpineSkeletonData skeletonData) {
		c_Stack68 timelines=new c_Stack68().m_Stack_new();
		int slotCount=buffer.p_ReadInt(true);
		float duration=0.0f;
		int i6=0;
		while(i6<slotCount) {
			int slotIndex=buffer.p_ReadInt(true);
			int timelineCount=buffer.p_ReadInt(true);
			int i8=0;
			while(i8<timelineCount) {
				int timelineType=buffer.p_ReadByte();
				int frameCount=buffer.p_ReadInt(true);
				// Type 4 is a color timeline and type 3 is an attachment timeline.
				if(timelineType==4){
					c_SpineColorTimeline timeline=new c_SpineColorTimeline().m_SpineColorTimeline_new(frameCount);
					timeline.m_SlotIndex=slotIndex;
					int i9=0;
					while(i9<frameCount) {
						timeline.p_SetFrame(i9,buffer.p_ReadFloat(),m_ReadColor(buffer),m_ReadColor(buffer),m_ReadColor(buffer),m_ReadColor(buffer));
						// Curve data follows every frame except the last one.
						if(i9<frameCount-1){
							p_ReadCurve(buffer,i9,timeline);
						}
						i9+=1;
					}
					timelines.p_Push493(timeline);
					// The index FrameCount*5-5 picks the time of the last frame in a five-value
					// stride (time plus four color channels), so 3 frames give index 10.
					duration=bb_math.g_Max2(duration,timeline.m_Frames[timeline.p_FrameCount()*5-5]);
				}else{
					if(timelineType==3){
						c_SpineAttachmentTimeline timeline2=new c_SpineAttachmentTimeline().m_SpineAttachmentTimeline_new(frameCount);
						timeline2.m_SlotIndex=slotIndex;
						int i10=0;
						while(i10<frameCount) {
							timeline2.p_SetFrame2(i10,buffer.p_ReadFloat(),buffer.p_ReadString());
							i10+=1;
						}
						timelines.p_Push493(timeline2);
						// Attachment frames keep one time per frame, so the last time is at
						// FrameCount-1.
						duration=bb_math.g_Max2(duration,timeline2.m_Frames[timeline2.p_FrameCount()-1]);
					}
				}
				i8+=1;
			}
			i6+=1;
		}
		int boneCount=buffer.p_ReadInt(true);
		int i11=0;
		while(i11<boneCount) {
			int boneIndex=buffer.p_ReadInt(true);
			int timelineCount2=buffer.p_ReadInt(true);
			int i12=0;
			while(i12<timelineCount2) {
				int timelineType2=buffer.p_ReadByte();
				int frameCount2=buffer.p_ReadInt(true);
				// Among bone timelines, type 1 is rotate, 2 is translate and 0 is scale.
				if(timelineType2==1){
					c_SpineRotateTimeline timeline3=new c_SpineRotateTimeline().m_SpineRotateTimeline_new(frameCount2);
					timeline3.m_BoneIndex=boneIndex;
					int i13=0;
					while(i13<frameCount2) {
						timeline3.p_SetFrame3(i13,buffer.p_ReadFloat(),buffer.p_ReadFloat());
						if(i13<frameCount2-1){
							p_ReadCurve(buffer,i13,timeline3);
						}
						i13+=1;
					}
					timelines.p_Push493(timeline3);
					// The stride here is two (time, angle), so 4 frames put the last time at index
					// 6.
					duration=bb_math.g_Max2(duration,timeline3.m_Frames[timeline3.p_FrameCount()*2-2]);
				}else{
					if(timelineType2==2){
						c_SpineTranslateTimeline timeline4=new c_SpineTranslateTimeline().m_SpineTranslateTimeline_new(frameCount2);
						timeline4.m_BoneIndex=boneIndex;
						int i14=0;
						while(i14<frameCount2) {
							timeline4.p_SetFrame4(i14,buffer.p_ReadFloat(),buffer.p_ReadFloat(),buffer.p_ReadFloat());
							if(i14<frameCount2-1){
								p_ReadCurve(buffer,i14,timeline4);
							}
							i14+=1;
						}
						timelines.p_Push493(timeline4);
						// The stride here is three (time, x, y), so 2 frames put the last time at
						// index 3.
						duration=bb_math.g_Max2(duration,timeline4.m_Frames[timeline4.p_FrameCount()*3-3]);
					}else{
						if(timelineType2==0){
							c_SpineScaleTimeline timeline5=new c_SpineScaleTimeline().m_SpineScaleTimeline_new(frameCount2);
							timeline5.m_BoneIndex=boneIndex;
							int i15=0;
							while(i15<frameCount2) {
								timeline5.p_SetFrame4(i15,buffer.p_ReadFloat(),buffer.p_ReadFloat()*m_scale,buffer.p_ReadFloat()*m_scale);
								if(i15<frameCount2-1){
									p_ReadCurve(buffer,i15,timeline5);
								}
								i15+=1;
							}
							timelines.p_Push493(timeline5);
							duration=bb_math.g_Max2(duration,timeline5.m_Frames[timeline5.p_FrameCount()*3-3]);
						}else{
							// flip timelines are read and discarded
							if(timelineType2==6 || timelineType2==5){
								int i16=0;
								while(i16<frameCount2) {
									buffer.p_ReadFloat();
									buffer.p_ReadBool();
									i16+=1;
								}
							}
						}
					}
				}
				i12+=1;
			}
			i11+=1;
		}
		// IK constraint timelines are read and discarded
		if(this.m_version>=1917){
			int ikCount=buffer.p_ReadInt(true);
			int ikIndex=0;
			while(ikIndex<ikCount) {
				buffer.p_ReadString();
				int ikFrameCount=buffer.p_ReadInt(true);
				int ikFrame=0;
				while(ikFrame<ikFrameCount) {
					buffer.p_ReadFloat();
					buffer.p_ReadFloat();
					buffer.p_ReadByte();
					if(ikFrame<ikFrameCount-1){
						// A null timeline makes ReadCurve consume the curve bytes without storing
						// them.
						p_ReadCurve(buffer,ikFrame,null);
					}
					ikFrame+=1;
				}
				ikIndex+=1;
			}
		}
		// deform timelines are read and discarded
		int skinCount=buffer.p_ReadInt(true);
		int i23=0;
		while(i23<skinCount) {
			c_SpineSkin skin=skeletonData.m_Skins[buffer.p_ReadInt(true)+1];
			int slotCount2=buffer.p_ReadInt(true);
			int slotIndex2=0;
			while(slotIndex2<slotCount2) {
				buffer.p_ReadInt(true);
				int attachmentCount=buffer.p_ReadInt(true);
				int attachmentIndex=0;
				while(attachmentIndex<attachmentCount) {
					int deformFrameCount=buffer.p_ReadInt(true);
					int deformFrame=0;
					while(deformFrame<deformFrameCount) {
						buffer.p_ReadFloat();
						int vertexCount=buffer.p_ReadInt(true);
						// A zero count means neither a start offset nor any floats follow for this
						// frame.
						if(vertexCount!=0){
							int vertexIndex=buffer.p_ReadInt(true);
							// The stream holds vertexCount floats starting at vertexIndex, so the
							// start offset does not change the number of floats skipped.
							vertexCount+=vertexIndex;
							while(vertexIndex<vertexCount) {
								buffer.p_ReadFloat();
								vertexIndex+=1;
							}
						}
						if(deformFrame<deformFrameCount-1){
							p_ReadCurve(buffer,deformFrame,null);
						}
						deformFrame+=1;
					}
					attachmentIndex+=1;
				}
				slotIndex2+=1;
			}
			i23+=1;
		}
		// In versions 2018 and 2019 two further counts follow, and any positive count is passed to
		// bb_std_lang.error.
		if(this.m_version>=2018 && this.m_version<2020){
			if(buffer.p_ReadInt(true)>0){
				bb_std_lang.error("1");
			}
			if(buffer.p_ReadInt(true)>0){
				bb_std_lang.error("1");
			}
		}
		int drawOrderCount=buffer.p_ReadInt(true);
		// Each frame lists only the slots that moved, each with its original index and its offset.
		// The remaining slots fill the free positions in their original order.
		if(drawOrderCount>0){
			c_SpineDrawOrderTimeline drawOrderTimeline=new c_SpineDrawOrderTimeline().m_SpineDrawOrderTimeline_new(drawOrderCount);
			int slotCount3=bb_std_lang.length(skeletonData.m_Slots);
			int frame=0;
			while(frame<drawOrderCount) {
				int offsetCount=buffer.p_ReadInt(true);
				// A value of -1 marks a position that no moved slot has taken yet.
				int[] drawOrder=new int[slotCount3];
				int i3=0;
				while(i3<slotCount3) {
					drawOrder[i3]=-1;
					i3+=1;
				}
				// Exactly slotCount minus offsetCount slots keep their relative order.
				int[] unchanged=new int[slotCount3-offsetCount];
				int originalIndex=0;
				int unchangedIndex=0;
				i3=0;
				while(i3<offsetCount) {
					int offsetSlot=buffer.p_ReadInt(true);
					// slots before the moved one keep their order
					while(originalIndex!=offsetSlot) {
						unchanged[unchangedIndex]=originalIndex;
						unchangedIndex+=1;
						originalIndex+=1;
					}
					// A moved slot lands at its original index plus the signed offset read next;
					// with 4 slots, slot 1 and offset 2 go to position 3.
					drawOrder[originalIndex+buffer.p_ReadInt(true)]=originalIndex;
					originalIndex+=1;
					i3+=1;
				}
				while(originalIndex<slotCount3) {
					unchanged[unchangedIndex]=originalIndex;
					unchangedIndex+=1;
					originalIndex+=1;
				}
				// fill the remaining positions with the unchanged slots
				i3=slotCount3-1;
				while(i3>=0) {
					if(drawOrder[i3]==-1){
						unchangedIndex-=1;
						drawOrder[i3]=unchanged[unchangedIndex];
					}
					i3-=1;
				}
				// The frame time comes after the offsets in the stream.
				drawOrderTimeline.p_SetFrame5(frame,buffer.p_ReadFloat(),drawOrder);
				frame+=1;
			}
			timelines.p_Push493(drawOrderTimeline);
			duration=bb_math.g_Max2(duration,drawOrderTimeline.m_Frames[drawOrderCount-1]);
		}
		int eventCount=buffer.p_ReadInt(true);
		if(eventCount>0){
			c_SpineEventTimeline eventTimeline=new c_SpineEventTimeline().m_SpineEventTimeline_new(eventCount);
			int frame=0;
			while(frame<eventCount) {
				float time=buffer.p_ReadFloat();
				// The event index is looked up directly in m_Events, and the int value is read
				// with the false flag, unlike counts.
				c_SpineEventData eventData=skeletonData.m_Events[buffer.p_ReadInt(true)];
				c_SpineEvent event=new c_SpineEvent().m_SpineEvent_new(eventData);
				event.m_IntValue=buffer.p_ReadInt(false);
				event.m_FloatValue=buffer.p_ReadFloat();
				// A per-frame string is read only when the flag is set; otherwise the event takes
				// the default string from its definition.
				event.m_StringValue=buffer.p_ReadBool() ? buffer.p_ReadString().trim() : eventData.m_StringValue;
				eventTimeline.p_SetFrame6(frame,time,event);
				frame+=1;
			}
			timelines.p_Push493(eventTimeline);
			duration=bb_math.g_Max2(duration,eventTimeline.m_Frames[eventCount-1]);
		}
		c_SpineTimeline[] timelinesArray=timelines.p_ToArray();
		// An animation with no timelines is not added to the skeleton data.
		if(bb_std_lang.length(timelinesArray)>0){
			c_SpineAnimation anim=new c_SpineAnimation().m_SpineAnimation_new(name,timelinesArray,duration);
			skeletonData.p_AddAnimation(anim);
		}
		return 0;
	}
	
	/**
	 * Only attachment type 0 (region) is accepted. Any other type throws FileStreamException,
	 * which ReadSkeletonData catches and turns into a null result.
	 */
	public final c_SpineAttachment p_ReadAttachment(c_SpineFileStream buffer,c_SpineSkin skin,String slotName,boolean nonessential) {
		float scale=m_scale;
		String attachmentName=buffer.p_ReadString();
		// An empty stored name falls back to the name passed in by ReadSkin.
		if(attachmentName.compareTo("")==0){
			attachmentName=slotName;
		}
		// The slotName parameter is reused to carry the resolved attachment name to the loader.
		slotName=attachmentName;
		int flags=buffer.p_ReadByte();
		if(flags==0){
			// region path, not used
			buffer.p_ReadString();
			c_SpineRegionAttachment attachment=bb_std_lang.as(c_SpineRegionAttachment.class,m_attachmentLoader.p_NewAttachment(skin,0,slotName));
			// A null here means the loader produced no region attachment, so nothing is returned
			// for this entry even though the rest of its data is not read.
			if(attachment==null){
				return null;
			}
			attachment.m_X=buffer.p_ReadFloat()*scale;
			attachment.m_Y=buffer.p_ReadFloat()*scale;
			attachment.m_ScaleX=buffer.p_ReadFloat();
			attachment.m_ScaleY=buffer.p_ReadFloat();
			attachment.m_Rotation=buffer.p_ReadFloat();
			attachment.m_Width=buffer.p_ReadFloat()*scale;
			attachment.m_Height=buffer.p_ReadFloat()*scale;
			// One more int value is read and not stored.
			buffer.p_ReadInt2();
			// Runs after every position, scale, rotation and size field has been set, so the
			// offset is computed from the final values.
			attachment.p_UpdateOffset();
			return attachment;
		}
		throw new c_FileStreamException().m_FileStreamException_new("Unsupported attachment type detected: " + String.valueOf(flags));
	}
	
	public final int p_ReadCurve(c_SpineFileStream buffer,int frameIndex,c_SpineCurveTimeline timeline) {
		// Type 1 makes the frame stepped, and type 2 is a bezier carried by four floats. Any other
		// type reads only this byte.
		int curveType=buffer.p_ReadByte();
		if(curveType==1){
			if(timeline!=null){
				timeline.p_SetStepped(frameIndex);
			}
		}else{
			if(curveType==2){
				if(timeline!=null){
					timeline.p_SetCurve(frameIndex,buffer.p_ReadFloat(),buffer.p_ReadFloat(),buffer.p_ReadFloat(),buffer.p_ReadFloat());
				}else{
					buffer.p_ReadFloat();
					buffer.p_ReadFloat();
					buffer.p_ReadFloat();
					buffer.p_ReadFloat();
				}
			}
		}
		return 0;
	}
	
	public final c_SpineSkeletonData p_ReadSkeletonData(c_SpineFileStream reader,String name) {
		if(m_attachmentLoader==null){
			return null;
		}
		if(reader.p_Eof()){
			return null;
		}
		int i=0;
		c_SpineSkeletonData skeletonData=new c_SpineSkeletonData().m_SpineSkeletonData_new();
		skeletonData.m_Name=name;
		try{
			// If the first string contains a dot it is the version and the next string is skipped.
			// Otherwise the second string is taken as the version.
			String version=reader.p_ReadString();
			int ind=version.indexOf(".");
			if(ind!=-1){
				reader.p_ReadString();
			}else{
				version=reader.p_ReadString();
			}
			String[] arr=bb_std_lang.split(version,".");
			this.m_version=Integer.parseInt(arr[0].trim())*1000;
			this.m_version+=Integer.parseInt(arr[1].trim())*100;
			this.m_version+=Integer.parseInt(arr[2].trim());
			// Two floats are read and discarded.
			reader.p_ReadFloat();
			reader.p_ReadFloat();
			boolean nonessential=reader.p_ReadBool();
			// Versions 2020 and later store one extra string when nonessential data is present.
			if(nonessential==true && this.m_version>=2020){
				reader.p_ReadString();
			}
			int boneCount=reader.p_ReadInt(true);
			skeletonData.p_ReserveBones(boneCount);
			i=0;
			while(i<boneCount) {
				int parentIndex=0;
				String boneName=reader.p_ReadString();
				// Parents are stored plus one, so 0 gives -1 for a root bone. A parent must appear
				// earlier, because it is looked up among bones already added.
				parentIndex=reader.p_ReadInt(true)-1;
				c_SpineBoneData parentData=null;
				if(parentIndex!=-1){
					parentData=skeletonData.m_Bones[parentIndex];
				}
				c_SpineBoneData boneData=new c_SpineBoneData().m_SpineBoneData_new(boneName,parentData);
				boneData.m_X=reader.p_ReadFloat()*m_scale;
				boneData.m_Y=reader.p_ReadFloat()*m_scale;
				boneData.m_ScaleX=reader.p_ReadFloat();
				boneData.m_ScaleY=reader.p_ReadFloat();
				boneData.m_Rotation=reader.p_ReadFloat();
				boneData.m_Length=reader.p_ReadFloat()*m_scale;
				// Versions from 2020 up to 3000 store two extra flags per bone, which are skipped.
				if(this.m_version>=2020 && this.m_version<3000){
					reader.p_ReadBool();
					reader.p_ReadBool();
				}
				boneData.m_InheritScale=reader.p_ReadBool();
				boneData.m_InheritRotation=reader.p_ReadBool();
				if(nonessential==true){
					// Nonessential data adds one int per bone, which is discarded.
					reader.p_ReadInt2();
				}
				skeletonData.p_AddBone(boneData);
				i+=1;
			}
			// IK constraints are read and discarded
			if(this.m_version>=1917){
				int ikCount=reader.p_ReadInt(true);
				i=0;
				while(i<ikCount) {
					reader.p_ReadString();
					int ikBoneCount=reader.p_ReadInt(true);
					int i4=0;
					while(i4<ikBoneCount) {
						reader.p_ReadInt(true);
						i4+=1;
					}
					reader.p_ReadInt(true);
					reader.p_ReadFloat();
					reader.p_ReadByte();
					i+=1;
				}
			}
			// transform constraints are read and discarded
			if(this.m_version>=3011){
				int transformCount=reader.p_ReadInt(true);
				i=0;
				while(i<transformCount) {
					reader.p_ReadString();
					reader.p_ReadInt(true);
					reader.p_ReadInt(true);
					reader.p_ReadFloat();
					reader.p_ReadFloat();
					reader.p_ReadFloat();
					i+=1;
				}
			}
			int slotCount=reader.p_ReadInt(true);
			skeletonData.p_ReserveSlots(slotCount);
			i=0;
			while(i<slotCount) {
				String slotName=reader.p_ReadString();
				int boneIndex=0;
				// Unlike the parent index, the slot's bone index is stored without the plus-one
				// shift.
				boneIndex=reader.p_ReadInt(true);
				c_SpineBoneData boneData2=skeletonData.m_Bones[boneIndex];
				c_SpineSlotData slotData=new c_SpineSlotData().m_SpineSlotData_new(slotName,boneData2);
				// One int value is read per slot and not stored.
				reader.p_ReadInt2();
				slotData.m_AttachmentName=reader.p_ReadString();
				slotData.m_AdditiveBlending=reader.p_ReadBool();
				skeletonData.p_AddSlot(slotData);
				i+=1;
			}
			// The default skin is read before the skin count. ReadSkin returns null when it has
			// zero slots, and then no default skin is set.
			skeletonData.p_ReserveSkins(1);
			c_SpineSkin skin=p_ReadSkin(reader,"default",nonessential);
			if(skin!=null){
				skeletonData.m_DefaultSkin=skin;
				skeletonData.p_AddSkin(skin);
			}
			int skinCount=reader.p_ReadInt(true);
			// Room for one more skin is reserved so the default skin can sit alongside the named
			// ones.
			skeletonData.p_ReserveSkins(skinCount+1);
			i=0;
			while(i<skinCount) {
				String skinName=reader.p_ReadString();
				if(skinName.compareTo("")!=0) {
					skeletonData.p_AddSkin(p_ReadSkin(reader,skinName,nonessential));
				}
				i+=1;
			}
			int eventCount=reader.p_ReadInt(true);
			skeletonData.p_ReserveEvents(eventCount);
			i=0;
			while(i<eventCount) {
				c_SpineEventData eventData=new c_SpineEventData().m_SpineEventData_new(reader.p_ReadString());
				// The event int is read with the false flag, as in the event timelines.
				eventData.m_IntValue=reader.p_ReadInt(false);
				eventData.m_FloatValue=reader.p_ReadFloat();
				eventData.m_StringValue=reader.p_ReadString().trim();
				skeletonData.p_AddEvent(eventData);
				i+=1;
			}
			int animationCount=reader.p_ReadInt(true);
			skeletonData.p_ReserveAnimations(animationCount);
			i=0;
			while(i<animationCount) {
				String animationName=reader.p_ReadString();
				p_ReadAnimation(animationName,reader,skeletonData);
				i+=1;
			}
			
		}catch(c_FileStreamException m_err){
			bb_std_lang.print(m_err.m_message);
			return null;
		}
		// Arrays are trimmed only after a complete successful parse.
		skeletonData.p_TrimArrays();
		return skeletonData;
	}
	
	/**
	 * Returns null without a file loader. The skeleton name is the URI's filename without its
	 * extension.
	 */
	public final c_SpineSkeletonData p_ReadSkeletonData2(String uri) {
		if(m_fileLoader==null){
			return null;
		}
		c_SpineFileStream skeletonStream=m_fileLoader.p_LoadFile(uri);
		String name=bb_gluefunctions.g_SpineExtractFilenameWithoutExtension(uri);
		c_SpineSkeletonData skeletonData=p_ReadSkeletonData(skeletonStream,name);
		return skeletonData;
	}

	/**
	 * Wraps the data buffer in a stream through the file loader and parses it under the given
	 * name.
	 */
	public final c_SpineSkeletonData p_ReadSkeletonData3(c_DataBuffer buffer, String name) {
		c_SpineSkeletonData skeletonData=p_ReadSkeletonData(m_fileLoader.p_LoadFile2(buffer),name);
		return skeletonData;
	}
	
	/**
	 * Returns null for a skin with zero slots. Each entry's name is read here and passed to
	 * ReadAttachment as the fallback for an empty stored name.
	 */
	public final c_SpineSkin p_ReadSkin(c_SpineFileStream buffer,String name,boolean nonessential) {
		int slotCount=buffer.p_ReadInt(true);
		if(slotCount==0){
			return null;
		}
		c_SpineSkin skin=new c_SpineSkin().m_SpineSkin_new(name);
		int i=0;
		while(i<slotCount) {
			int slotIndex=buffer.p_ReadInt(true);
			int count=buffer.p_ReadInt(true);
			int i2=0;
			while(i2<count) {
				String attachmentName=buffer.p_ReadString();
				skin.p_AddAttachment2(slotIndex,attachmentName,p_ReadAttachment(buffer,skin,attachmentName,nonessential));
				i2+=1;
			}
			i+=1;
		}
		return skin;
	}
	
	/**
	 * Both loaders must be non-null. Scale is reset to 1, so positions and lengths are read
	 * unscaled.
	 */
	public final void p_Setup5(c_SpineAttachmentLoader attachmentLoader,c_SpineFileLoader fileLoader) {
		if(attachmentLoader==null){
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("attachment loader cannot be null.");
		}
		if(fileLoader==null){
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("file loader cannot be null.");
		}
		m_attachmentLoader=attachmentLoader;
		m_fileLoader=fileLoader;
		m_scale=1.0f;
	}
	
	public final void p_Setup6(c_SpineAtlas atlas,c_SpineFileLoader fileLoader) {
		if(atlas==null){
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("atlas cannot be null.");
		}
		// The atlas is wrapped in an atlas attachment loader, and the rest of the setup goes
		// through Setup5.
		p_Setup5(new c_SpineAtlasAttachmentLoader().m_SpineAtlasAttachmentLoader_new(atlas),fileLoader);
	}
}
