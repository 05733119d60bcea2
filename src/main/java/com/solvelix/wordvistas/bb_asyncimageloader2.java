package com.solvelix.wordvistas;

//***** asyncimageloader2 ******

class bb_asyncimageloader2
{
}
