// Stand-in for the Android glue of the Spine runtime used by c_SpineManager (V2): one textured
// mesh of a frame (vertices as x,y,r,g,b,a,u,v). The stand-in renders nothing, so its frames carry
// no drawables; the class only holds the fields c_SpineNodeV2 reads.
package com.solvelix.wordvistas;

class NativeSpineDrawable{
	float[] vertices=new float[0];
	int vertexSize=8;
	int[] vertexDrawOrder=new int[0];
	String texture="";
	String name="";
	int blend=0;
	float[] GetVertices(){
		return vertices;
	}
	int GetVertexSize(){
		return vertexSize;
	}
	int[] GetVertexDrawOrder(){
		return vertexDrawOrder;
	}
	String GetTexture(){
		return texture;
	}
	String GetName(){
		return name;
	}
	int GetBlend(){
		return blend;
	}
}
