/*
 * Represents a commit as a stamp and an ordered list of integer deltas, stored in JSON under "sp"
 * and "de". m_AccountCommit_new appends the deltas from JSON, with missing ints read as 0, and
 * p_CreateJson writes the same layout back.
 */
package com.solvelix.wordvistas;

class c_AccountCommit
{
	int m_Stamp;
	c_IntStack m_Deltas;

	c_AccountCommit()
	{
		m_Stamp=0;
		m_Deltas=(new c_IntStack()).m_IntStack_new2();
	}
	final public c_AccountCommit m_AccountCommit_new( c_EnJsonObject pJson )
	{
		m_Stamp=pJson.p_Get5( "sp",0 );
		c_EnJsonArray jsDeltas=pJson.p_GetArray( "de" );
		int n=jsDeltas.p_Length();
		for( int i=0;i<n;i=i+1 ){
			m_Deltas.p_Push11( jsDeltas.p_GetInt2( i,0 ) );
		}
		return this;
	}
	final public c_AccountCommit m_AccountCommit_new2()
	{
		return this;
	}
	final public c_EnJsonObject p_CreateJson()
	{
		c_EnJsonObject pJson=(new c_EnJsonObject()).m_EnJsonObject_new();
		pJson.p_Set5( "sp",m_Stamp );
		c_EnJsonArray jsDeltas=(new c_EnJsonArray()).m_EnJsonArray_new();
		int n=m_Deltas.p_Length();
		for( int i=0;i<n;i=i+1 ){
			jsDeltas.p_Add3( m_Deltas.p_Get8( i ) );
		}
		pJson.p_Set( "de",jsDeltas );
		return pJson;
	}
}
