/*
 * Pooled render-side companion of a c_BaseNode that caches a local 2x3 affine matrix, a clip
 * rectangle, alpha, blend and color, derives its render matrix from the parent's, and tracks which
 * graphics states must be sent each frame. Setters store values only when they change and raise
 * dirty flags; the NeedsUpdate methods call p_NotRenderReady, which clears readiness here and
 * through the children list. p_MakeRenderReady then asks the node to rebuild only the flagged
 * aspects. p_SetupChain links nodes into the render manager's chain, p_CalcRenderCommands compares
 * each node with the last rendered one so p_Render2 resends only differing state, and
 * p_HasBeenRendered clears the change flags. Solo nodes are registered with the render manager at
 * their global Z instead of sitting in a parent's children list.
 */
package com.solvelix.wordvistas;

class c_RenderNode extends c_ObjectPool
{
	/**
	 * Takes a recycled or new instance and binds it to the node; p_OnCreate4 also gives it a fresh
	 * debug id and marks it not render ready.
	 */
	public static c_RenderNode m_CreateRenderNode(c_BaseNode t_node){
		c_RenderNode t_renderNode=bb_std_lang.as(c_RenderNode.class, m_GetFromPool());
		t_renderNode.p_OnCreate4(t_node);
		return t_renderNode;
	}
	boolean m_renderReady=true;
	boolean m_matrixVerified=false;
	c_BaseNode m_node=null;
	c_RenderNode m_parent=null;
	boolean m_matrixNeedsUpdate=true;
	boolean m_notVisible=false;
	boolean m_matrixDirty=true;
	/**
	 * Six floats where indices 4 and 5 are the translation, as p_CalcRenderMatrix and
	 * p_UpdateAbsolutes use them; the default is identity.
	 */
	float[] m_matrix=new float[]{1.0f,0.0f,0.0f,1.0f,0.0f,0.0f};
	boolean m_renderNodeDirty=true;
	boolean m_fastRenderMatrix=true;
	float[] m_renderMatrix=new float[]{1.0f,0.0f,0.0f,1.0f,0.0f,0.0f};
	boolean m_renderMatrixDirty=true;
	/**
	 * Runs only when not ready and visible, so hidden nodes keep stale values until shown again.
	 * Clip, alpha and color are rebuilt when this node asked for it or the parent's matrching
	 * dirty flag is set. Always returns false.
	 */
	public boolean p_MakeRenderReady(){
		if(!m_renderReady && !m_notVisible){
			if(this.m_parent!=null){
				// With fast mode off, p_CalcRenderMatrix only copies the local matrix, so the node
				// must rebuild it itself whenever the parent's render matrix moves.
				if(this.m_matrixNeedsUpdate==true || (!this.m_fastRenderMatrix && this.m_parent.m_renderMatrixDirty==true)){
					this.m_node.p_SetupRenderMatrix();
					this.m_matrixNeedsUpdate=false;
					this.p_CalcRenderMatrix();
				}else{
					// In fast mode a parent change needs only the product with the parent's render
					// matrix, not a new local matrix from the node.
					if(this.m_parent.m_renderMatrixDirty==true){
						this.p_CalcRenderMatrix();
					}
				}
				if(this.m_clipNeedsUpdate==true || this.m_parent.m_clipDirty==true){
					this.m_node.p_SetupRenderClip();
					this.m_clipNeedsUpdate=false;
				}
				if(this.m_alphaNeedsUpdate==true || this.m_parent.m_alphaDirty==true){
					this.m_node.p_SetupRenderAlpha();
					this.m_alphaNeedsUpdate=false;
				}
				if(this.m_colorNeedsUpdate==true || this.m_parent.m_colorDirty==true){
					this.m_node.p_SetupRenderColor();
					this.m_colorNeedsUpdate=false;
				}
			}else{
				if(this.m_matrixNeedsUpdate==true){
					this.m_node.p_SetupRenderMatrix();
					this.m_matrixNeedsUpdate=false;
					this.p_CalcRenderMatrix();
				}
				if(this.m_clipNeedsUpdate==true){
					this.m_node.p_SetupRenderClip();
					this.m_clipNeedsUpdate=false;
				}
				if(this.m_alphaNeedsUpdate==true){
					this.m_node.p_SetupRenderAlpha();
					this.m_alphaNeedsUpdate=false;
				}
				if(this.m_colorNeedsUpdate==true){
					this.m_node.p_SetupRenderColor();
					this.m_colorNeedsUpdate=false;
				}
			}
			// Forces p_CalcRenderCommands to recompare this node even when the chain is unchanged.
			if(this.m_renderNodeDirty==true){
				this.m_renderInfoChanged=true;
			}
			this.m_renderReady=true;
		}
		return false;
	}
	boolean m_renderInfoChanged=false;
	boolean m_clipNeedsUpdate=true;
	c_RenderNodeList m_children=new c_RenderNodeList().m_RenderNodeList_new();
	boolean m_touchable=false;
	boolean m_haveClip=false;
	boolean m_clipDirty=true;
	/**
	 * p_Render2 adds the device offsets to elements 0 and 1 and passes elements 2 and 3 as scissor
	 * width and height.
	 */
	float[] m_clip=new float[]{0.0f,0.0f,bb_app.g_DeviceHeight(),bb_app.g_DeviceWidth()};
	c_EnNode m_renderChainLink=null;
	c_EnNode m_prevRenderChainLinkNode=null;
	boolean m_alphaNeedsUpdate=true;
	boolean m_colorNeedsUpdate=true;
	int m_globalZ=0;
	/**
	 * When the value is unchanged, work goes on only for a solo node whose parent now shares that
	 * Z, so it can rejoin the parent. Otherwise the node becomes solo when its Z differs from the
	 * parent's, or joins the parent's children when equal; for example, parent at 0 and value 5
	 * gives solo, value 0 again gives a child.
	 */
	public int p_GlobalZ(int t_value){
		if(this.m_globalZ==t_value){
			if(!this.m_solo){
				return 0;
			}
			if(this.m_parent==null || (this.m_parent.m_globalZ)!=t_value){
				return 0;
			}
		}
		int t_oldGlobalZ=this.m_globalZ;
		this.m_globalZ=t_value;
		if(this.m_parent!=null){
			if((this.m_parent.p_GlobalZ2())==t_value){
				this.p_Solo2(false);
			}else{
				this.p_Solo2(true);
			}
		}else{
			this.p_Solo2(true);
		}
		// The node is told about the old and new Z only when the number really changed, not for a
		// pure solo switch.
		if(this.m_globalZ!=t_oldGlobalZ){
			this.m_node.p_ChildrenZCheck(t_oldGlobalZ,t_value);
		}
		this.p_NotRenderReady();
		this.p_DisconnectChain();
		return 0;
	}
	public int p_GlobalZ2(){
		return this.m_globalZ;
	}
	boolean m_solo=false;
	c_RenderNodeList m_listInside=null;
	int m_localZ=0;
	/**
	 * Only stores the value; p_UpdateLocalZ applies it to the parent's list.
	 */
	public int p_LocalZ(int t_value){
		this.m_localZ=t_value;
		return 0;
	}
	/**
	 * A root reports 0 whatever was stored.
	 */
	public int p_LocalZ2(){
		if(this.m_parent!=null){
			return this.m_localZ;
		}
		return 0;
	}
	/**
	 * m_notVisible equal to t_value means the visibility actually changes. Showing marks every
	 * aspect for rebuild because updates were skipped while hidden.
	 */
	public int p_Visible(boolean t_value){
		if(this.m_notVisible==t_value){
			this.m_notVisible=!t_value;
			if(this.m_notVisible==true){
				this.p_DisconnectChain();
			}else{
				this.p_NotRenderReady();
				this.m_matrixNeedsUpdate=true;
				this.m_alphaNeedsUpdate=true;
				this.m_colorNeedsUpdate=true;
				this.m_clipNeedsUpdate=true;
			}
		}
		return 0;
	}
	public boolean p_Visible2(){
		return this.m_notVisible==false;
	}
	int m_debugId=0;
	static int m_debugIdCount;
	public int p_OnCreate4(c_BaseNode t_node){
		this.m_node=t_node;
		this.m_debugId=m_debugIdCount;
		m_debugIdCount+=1;
		this.p_NotRenderReady();
		return 0;
	}
	@Override
	public int p_Destroy(){
		if(this.m_node==null){
			return 0;
		}
		if(this.m_parent!=null){
			this.m_parent.p_RemoveChild2(this);
		}
		this.p_Solo2(false);
		this.m_children.p_Clear();
		this.p_DisconnectChain();
		this.m_node=null;
		this.m_renderReady=false;
		this.m_renderNodeDirty=true;
		this.m_chainDirty=true;
		this.m_renderInfoChanged=false;
		this.m_fastRenderMatrix=true;
		this.m_notVisible=false;
		this.m_globalZ=0;
		this.m_localZ=0;
		this.m_touchable=false;
		this.m_matrixSet=true;
		this.m_matrixDirty=true;
		this.m_renderMatrixDirty=true;
		this.m_matrixNeedsUpdate=true;
		this.m_clipSet=true;
		this.m_clipDirty=true;
		this.m_clipNeedsUpdate=true;
		this.m_haveClip=false;
		this.m_colorSet=true;
		this.m_colorDirty=true;
		this.m_colorNeedsUpdate=true;
		this.m_alpha=1.0f;
		this.m_blendType=0.0f;
		this.m_alphaSet=true;
		this.m_alphaDirty=true;
		this.m_alphaNeedsUpdate=true;
		super.p_Destroy();
		return 0;
	}
	/**
	 * Composes local with parent render matrix. Example: parent identity with translation (10,20),
	 * child translation (3,4) gives [1,0,0,1,13,24], since 3*1+4*0+10=13 and 3*0+4*1+20=24.
	 */
	public int p_CalcRenderMatrix(){
		if(this.m_parent!=null && this.m_fastRenderMatrix==true){
			this.m_renderMatrix[0]=this.m_matrix[0]*this.m_parent.m_renderMatrix[0]+this.m_matrix[1]*this.m_parent.m_renderMatrix[2];
			this.m_renderMatrix[1]=this.m_matrix[0]*this.m_parent.m_renderMatrix[1]+this.m_matrix[1]*this.m_parent.m_renderMatrix[3];
			this.m_renderMatrix[2]=this.m_matrix[2]*this.m_parent.m_renderMatrix[0]+this.m_matrix[3]*this.m_parent.m_renderMatrix[2];
			this.m_renderMatrix[3]=this.m_matrix[2]*this.m_parent.m_renderMatrix[1]+this.m_matrix[3]*this.m_parent.m_renderMatrix[3];
			this.m_renderMatrix[4]=this.m_matrix[4]*this.m_parent.m_renderMatrix[0]+this.m_matrix[5]*this.m_parent.m_renderMatrix[2]+this.m_parent.m_renderMatrix[4];
			this.m_renderMatrix[5]=this.m_matrix[4]*this.m_parent.m_renderMatrix[1]+this.m_matrix[5]*this.m_parent.m_renderMatrix[3]+this.m_parent.m_renderMatrix[5];
		}else{
			this.m_renderMatrix[0]=this.m_matrix[0];
			this.m_renderMatrix[1]=this.m_matrix[1];
			this.m_renderMatrix[2]=this.m_matrix[2];
			this.m_renderMatrix[3]=this.m_matrix[3];
			this.m_renderMatrix[4]=this.m_matrix[4];
			this.m_renderMatrix[5]=this.m_matrix[5];
		}
		// Children in fast mode read this flag in p_MakeRenderReady to recompute their own
		// product.
		this.m_renderMatrixDirty=true;
		this.m_renderInfoChanged=true;
		this.p_UpdateAbsolutes();
		return 0;
	}
	public int p_Parent3(c_RenderNode t_parent){
		this.m_parent=t_parent;
		this.p_NotRenderReady();
		return 0;
	}
	public c_RenderNode p_Parent(){
		return this.m_parent;
	}
	/**
	 * Does nothing for a destroyed node or when the new parent's render node is already the
	 * parent; a null t_parent only detaches.
	 */
	public int p_SetNodeParent(c_BaseNode t_parent){
		if(this.m_node==null){
			return 0;
		}
		if(t_parent!=null){
			if(t_parent.p_RenderNode()==this.m_parent){
				return 0;
			}
		}
		if(this.m_parent!=null){
			this.m_parent.p_RemoveChild2(this);
		}
		if(t_parent!=null){
			t_parent.p_RenderNode().p_AddChild2(this);
		}
		this.p_DisconnectChain();
		this.p_NotRenderReady();
		this.m_matrixNeedsUpdate=true;
		return 0;
	}
	/**
	 * Walks the node and children only on the ready-to-not-ready transition, so an already invalid
	 * subtree is not walked again; the verify flag and the manager are updated on every call.
	 */
	public int p_NotRenderReady(){
		if(this.m_renderReady==true){
			this.m_renderReady=false;
			this.m_node.p_NotRenderReady();
			this.m_children.p_NotRenderReady();
		}
		this.m_matrixVerified=false;
		c_RenderManager.m_NotRenderReady();
		return 0;
	}
	boolean m_chainDirty=true;
	/**
	 * Only acts while the link is attached; forgetting the previous link makes the next
	 * p_SetupChain relink and set m_chainDirty.
	 */
	public int p_DisconnectChain(){
		if(this.m_renderChainLink.p_Detached()==false){
			this.m_renderChainLink.p_Remove2();
			this.m_children.p_DisconnectChain();
			this.m_prevRenderChainLinkNode=null;
			c_RenderManager.m_NotRenderReady();
		}
		return 0;
	}
	boolean m_matrixSet=true;
	boolean m_clipSet=true;
	boolean m_colorSet=true;
	float m_alpha=1.0f;
	float m_blendType=0.0f;
	boolean m_alphaSet=true;
	boolean m_alphaDirty=true;
	/**
	 * Roots and the first node send every state. Otherwise the four flags are recomputed only when
	 * the chain moved or either node changed; else the previous flags are kept.
	 */
	public int p_CalcRenderCommands(c_RenderNode t_lastRenderNode){
		if(this.m_parent!=null && t_lastRenderNode!=null){
			if(this.m_chainDirty==true || this.m_renderInfoChanged==true || t_lastRenderNode.m_renderInfoChanged==true){
				this.m_matrixSet=this.p_RenderMatrixDiffers(t_lastRenderNode.m_renderMatrix);
				this.m_alphaSet=this.p_AlphaOrBlendDiffers(t_lastRenderNode.m_alpha,(int)t_lastRenderNode.m_blendType);
				this.m_colorSet=this.p_ColorDiffers(t_lastRenderNode.m_color);
				this.m_clipSet=this.p_ClipDiffers(t_lastRenderNode.m_clip);
			}
		}else{
			this.m_matrixSet=true;
			this.m_colorSet=true;
			this.m_clipSet=true;
			this.m_alphaSet=true;
		}
		return 0;
	}
	public boolean p_RenderMatrixDiffers(float[] t_compareRenderMatrix){
		return this.m_renderMatrix[0]!=t_compareRenderMatrix[0] || this.m_renderMatrix[1]!=t_compareRenderMatrix[1] || this.m_renderMatrix[2]!=t_compareRenderMatrix[2] || this.m_renderMatrix[3]!=t_compareRenderMatrix[3] || this.m_renderMatrix[4]!=t_compareRenderMatrix[4] || this.m_renderMatrix[5]!=t_compareRenderMatrix[5];
	}
	public boolean p_AlphaOrBlendDiffers(float t_compareAlpha,int t_compareBlendType){
		return this.m_alpha!=t_compareAlpha || this.m_blendType!=(float)t_compareBlendType;
	}
	public boolean p_ClipDiffers(float[] t_clipRect){
		return this.m_clip[0]!=t_clipRect[0] || this.m_clip[1]!=t_clipRect[1] || this.m_clip[2]!=t_clipRect[2] || this.m_clip[3]!=t_clipRect[3];
	}
	/**
	 * Skipped unless ready; each graphics state is set only when its flag says it differs from the
	 * last rendered node.
	 */
	public int p_Render2(){
		if(this.m_renderReady==true){
			if(this.m_matrixSet==true){
				bb_graphics_wrappedmojo2.g_SetMatrix(this.m_renderMatrix);
			}
			if(this.m_clipSet==true){
				if(this.m_haveClip==true){
					bb_graphics_wrappedmojo2.g_SetScissor(this.m_clip[0]+c_EngineApp.m_DeviceLeftOffset,this.m_clip[1]+c_EngineApp.m_DeviceTopOffset,this.m_clip[2],this.m_clip[3]);
				}else{
					// Without a clip the scissor covers the whole device.
					bb_graphics_wrappedmojo2.g_SetScissor(0.0f,0.0f,bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight());
				}
			}
			if(this.m_alphaSet==true){
				bb_graphics_wrappedmojo2.g_SetAlpha(this.m_alpha);
				bb_graphics_wrappedmojo2.g_SetBlend((int)this.m_blendType);
			}
			if(this.m_colorSet==true){
				bb_graphics_wrappedmojo2.g_SetColor(this.m_color[0],this.m_color[1],this.m_color[2]);
			}
			this.m_node.p_OnRender();
		}
		return 0;
	}
	/**
	 * Touchable nodes are registered again on every setup pass. The link is moved only when the
	 * manager's current link differs from last time, and m_chainDirty records whether it moved;
	 * this node's link then becomes current for the next node.
	 */
	public int p_SetupChain(){
		if(this.m_touchable==true){
			c_RenderManager.m_AddTouchNode(this.m_node);
		}
		c_EnNode t_currentChainLink=c_RenderManager.m_currentChainLink;
		if(t_currentChainLink!=this.m_prevRenderChainLinkNode){
			this.m_renderChainLink.p_Move2(t_currentChainLink,null);
			this.m_prevRenderChainLinkNode=t_currentChainLink;
			this.m_chainDirty=true;
		}else{
			this.m_chainDirty=false;
		}
		c_RenderManager.m_currentChainLink=this.m_renderChainLink;
		return 0;
	}
	/**
	 * Hidden or destroyed nodes skip their whole subtree; only a root triggers the node's
	 * p_MakeRenderReady.
	 */
	public int p_RenderSetup(){
		if(this.m_notVisible==true || this.m_node==null){
			return 0;
		}
		this.m_children.p_RenderSetup2(this);
		if(this.m_parent==null){
			this.m_node.p_MakeRenderReady();
		}
		return 0;
	}
	public int p_MatrixDirty2(boolean t_value){
		this.m_matrixDirty=t_value;
		this.m_matrixVerified=false;
		return 0;
	}
	public boolean p_MatrixDirty(){
		return this.m_matrixDirty;
	}
	/**
	 * Brings the matrix up to date outside the render pass. The parent is verified first so its
	 * flags are current before the multiply; m_matrixVerified stops repeats until p_NotRenderReady
	 * or p_MatrixDirty2 clears it. Hidden nodes are recomputed too, as p_MakeRenderReady skips
	 * them.
	 */
	public int p_VerifyMatrix(){
		if(this.m_renderReady==false && this.m_matrixVerified==false && this.m_node!=null){
			this.m_matrixVerified=true;
			if(this.m_parent!=null){
				this.m_parent.p_VerifyMatrix();
				if(this.m_matrixNeedsUpdate==true || this.m_notVisible==true || this.m_parent.p_MatrixDirty()==true){
					this.m_matrixNeedsUpdate=false;
					this.m_node.p_SetupRenderMatrix();
					this.p_CalcRenderMatrix();
				}
			}else{
				if(this.m_matrixNeedsUpdate==true || this.m_notVisible==true){
					this.m_matrixNeedsUpdate=false;
					this.m_node.p_SetupRenderMatrix();
					this.p_CalcRenderMatrix();
				}
			}
		}
		return 0;
	}
	/**
	 * Clears the per-frame change flags, including the parent dirty flags that children read in
	 * p_MakeRenderReady.
	 */
	public int p_HasBeenRendered(){
		this.m_renderInfoChanged=false;
		this.m_renderNodeDirty=false;
		this.m_matrixDirty=false;
		this.m_colorDirty=false;
		this.m_alphaDirty=false;
		this.m_clipDirty=false;
		this.m_renderMatrixDirty=false;
		return 0;
	}
	public float[] p_Matrix(){
		return this.m_matrix;
	}
	/**
	 * Copies the values into the node's own array and marks dirty only when an entry differs.
	 */
	public int p_Matrix2(float[] t_value){
		if(this.p_MatrixDiffers(t_value)==true){
			this.m_matrix[0]=t_value[0];
			this.m_matrix[1]=t_value[1];
			this.m_matrix[2]=t_value[2];
			this.m_matrix[3]=t_value[3];
			this.m_matrix[4]=t_value[4];
			this.m_matrix[5]=t_value[5];
			this.m_matrixDirty=true;
			this.m_renderNodeDirty=true;
		}
		return 0;
	}
	public boolean p_MatrixDiffers(float[] t_compareMatrix){
		return this.m_matrix[0]!=t_compareMatrix[0] || this.m_matrix[1]!=t_compareMatrix[1] || this.m_matrix[2]!=t_compareMatrix[2] || this.m_matrix[3]!=t_compareMatrix[3] || this.m_matrix[4]!=t_compareMatrix[4] || this.m_matrix[5]!=t_compareMatrix[5];
	}
	public float p_Alpha(){
		return this.m_alpha;
	}
	public int p_Alpha2(float t_value){
		if(this.m_alpha!=t_value){
			this.m_alpha=t_value;
			this.m_alphaDirty=true;
			this.m_renderNodeDirty=true;
		}
		return 0;
	}
	/**
	 * Makes the next p_MakeRenderReady call the node's p_SetupRenderAlpha; the other NeedsUpdate
	 * methods work the same way.
	 */
	public int p_AlphaNeedsUpdate(){
		this.m_alphaNeedsUpdate=true;
		this.p_NotRenderReady();
		return 0;
	}
	public int p_BlendType(){
		return (int)this.m_blendType;
	}
	/**
	 * Blend is stored as a float and shares the alpha dirty flag, so either change resends both.
	 */
	public int p_BlendType2(int t_blendType){
		if(this.m_blendType!=(float)t_blendType){
			this.m_blendType=(float)t_blendType;
			this.m_alphaDirty=true;
			this.m_renderNodeDirty=true;
		}
		return 0;
	}
	boolean m_colorDirty=true;
	/**
	 * Components start at 255 and are passed straight to g_SetColor.
	 */
	float[] m_color=new float[]{255.0f,255.0f,255.0f};
	public float[] p_Color(){
		return this.m_color;
	}
	public int p_Color3(float[] t_value){
		if(this.p_ColorDiffers(t_value)==true){
			this.m_color[0]=t_value[0];
			this.m_color[1]=t_value[1];
			this.m_color[2]=t_value[2];
			this.m_colorDirty=true;
			this.m_renderNodeDirty=true;
		}
		return 0;
	}
	public boolean p_ColorDiffers(float[] t_compareColor){
		return this.m_color[0]!=t_compareColor[0] || this.m_color[1]!=t_compareColor[1] || this.m_color[2]!=t_compareColor[2];
	}
	public int p_ColorNeedsUpdate(){
		this.m_colorNeedsUpdate=true;
		this.p_NotRenderReady();
		return 0;
	}
	/**
	 * Removes and re-adds itself so the parent's list takes in the new local Z; solo nodes and
	 * roots are skipped as they are not in such a list.
	 */
	public int p_UpdateLocalZ(){
		if(this.m_parent!=null && this.m_solo==false){
			c_RenderNode t_parent=this.m_parent;
			t_parent.p_RemoveChild2(this);
			t_parent.p_AddChild2(this);
			this.p_DisconnectChain();
		}
		return 0;
	}
	/**
	 * Solo nodes are registered again with the manager at the shifted Z; others only store it.
	 */
	public int p_ShiftGlobalZ(int t_shift){
		this.m_globalZ+=t_shift;
		if(this.m_solo){
			this.p_Solo2(true);
		}
		return 0;
	}
	/**
	 * True registers with the manager at the current global Z; false returns the node to its
	 * parent's children, or for a root removes it from m_listInside.
	 */
	public int p_Solo2(boolean t_value){
		this.m_solo=t_value;
		if(this.m_solo){
			c_RenderManager.m_AddRenderNode(this,this.m_globalZ);
		}else{
			if(this.m_parent!=null){
				this.m_parent.p_AddChild2(this);
			}else{
				if(this.m_listInside!=null){
					this.m_listInside.p_RemoveRenderNode(this);
				}
			}
		}
		this.p_NotRenderReady();
		return 0;
	}
	public boolean p_Solo(){
		return this.m_solo;
	}
	public int p_SetAsScene(){
		if(this.m_parent==null){
			this.p_Solo2(true);
		}
		return 0;
	}
	public int p_Touchable2(boolean t_value){
		if(this.m_touchable==t_value){
			return 0;
		}
		this.m_touchable=t_value;
		this.p_NotRenderReady();
		return 0;
	}
	c_EnNode m_listNode=null;
	/**
	 * Solo children get the parent link but stay out of the list and keep their own Z; others
	 * inherit the parent's global Z.
	 */
	public int p_AddChild2(c_RenderNode t_child){
		t_child.p_Parent3(this);
		if(!t_child.m_solo){
			this.m_children.p_AddRenderNode(t_child);
			t_child.m_globalZ=this.m_globalZ;
		}
		return 0;
	}
	public int p_RemoveChild2(c_RenderNode t_child){
		t_child.p_Parent3(null);
		if(!t_child.m_solo){
			this.m_children.p_RemoveRenderNode(t_child);
		}
		return 0;
	}
	public int p_MoveChildToBack(c_BaseNode t_child){
		this.m_children.p_MoveChildToBack2(t_child.p_RenderNode());
		return 0;
	}
	public float[] p_RenderMatrix(){
		return this.m_renderMatrix;
	}
	public int p_UpdateAbsolutes(){
		this.m_node.p_UpdateAbsoluteXY(this.m_renderMatrix[4],this.m_renderMatrix[5]);
		return 0;
	}
	public float[] p_Clip2(){
		return this.m_clip;
	}
	public int p_Clip3(float[] t_clipRect){
		if(this.p_ClipDiffers(t_clipRect)==true){
			this.m_clip[0]=t_clipRect[0];
			this.m_clip[1]=t_clipRect[1];
			this.m_clip[2]=t_clipRect[2];
			this.m_clip[3]=t_clipRect[3];
			this.m_clipDirty=true;
			this.m_renderNodeDirty=true;
		}
		return 0;
	}
	/**
	 * Marks dirty on every call, even when the value is unchanged.
	 */
	public int p_HaveClip2(boolean t_value){
		this.m_clipDirty=true;
		this.m_renderNodeDirty=true;
		this.m_haveClip=t_value;
		return 0;
	}
	public boolean p_HaveClip(){
		return this.m_haveClip;
	}
	public int p_ClipNeedsUpdate(){
		this.m_clipNeedsUpdate=true;
		this.p_NotRenderReady();
		return 0;
	}
	public int p_FastRenderMatrix(boolean t_value){
		this.m_fastRenderMatrix=t_value;
		return 0;
	}
	/**
	 * With t_abs the request is passed to every child as well.
	 */
	public int p_MatrixNeedsUpdate(boolean t_abs){
		this.m_matrixNeedsUpdate=true;
		this.p_NotRenderReady();
		if(t_abs){
			this.m_children.p_MatrixNeedsUpdate2();
		}
		return 0;
	}
	/**
	 * Both links are made once here and kept across pool reuse, since p_Destroy does not replace
	 * them.
	 */
	public c_RenderNode m_RenderNode_new(int t_instances){
		super.m_ObjectPool_new(t_instances);
		this.m_renderChainLink=(new c_EnNode().m_EnNode_new(this));
		this.m_listNode=(new c_EnNode().m_EnNode_new(this));
		return this;
	}
	/**
	 * New instances are built only when pool 1 is empty; callers still need p_OnCreate4 to bind a
	 * node.
	 */
	public static Object m_GetFromPool(){
		c_Stack8 t_poolStack=c_ObjectPool.m_GetPool(1);
		if(t_poolStack.p_Length()>0){
			return t_poolStack.p_Pop();
		}else{
			return new c_RenderNode().m_RenderNode_new(1);
		}
	}
}
